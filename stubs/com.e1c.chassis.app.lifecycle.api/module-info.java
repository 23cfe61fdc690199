// Stand-in module of the server.
module com.e1c.chassis.app.lifecycle.api
{
    exports com.e1c.chassis.app.lifecycle.api;
}
