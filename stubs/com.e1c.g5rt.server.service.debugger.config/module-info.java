// Stand-in module of the server.
module com.e1c.g5rt.server.service.debugger.config
{
    exports com.e1c.g5rt.server.service.debugger.config;
}
