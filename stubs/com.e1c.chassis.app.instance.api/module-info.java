// Stand-in module of the server.
module com.e1c.chassis.app.instance.api
{
    exports com.e1c.chassis.app.instance.api;
}
