// Stand-in module of the server.
module com.e1c.g5rt.core
{
    exports com.e1c.annotations;
    exports com.e1c.g5rt.core.debug;
}
