// Stand-in module of the server.
module com.e1c.chassis.app.lifecycle
{
    requires transitive com.e1c.chassis.app.lifecycle.api;
    requires spring.core;

    exports com.e1c.chassis.app.lifecycle;
}
