// Stand-in module of the server.
module com.e1c.g5rt.server.instance.lifecycle
{
    requires org.slf4j;
    requires spring.context;
    requires com.e1c.chassis.app.instance.api;
    requires com.e1c.chassis.app.lifecycle;
    requires com.e1c.chassis.config;
    requires com.e1c.g5rt.appengine.core.debug.espi;
    requires com.e1c.g5rt.appengine.core.paas.espi;
    requires com.e1c.g5rt.server.appmanager.system;

    exports com.e1c.g5rt.server.instance.lifecycle;
}
