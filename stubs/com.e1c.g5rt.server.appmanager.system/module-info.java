// Stand-in module of the server.
module com.e1c.g5rt.server.appmanager.system
{
    requires transitive com.e1c.g5rt.appengine.core.variant.shared;

    exports com.e1c.g5rt.server.appmanager.system;
    exports com.e1c.g5rt.app.manager.domain.application;
}
