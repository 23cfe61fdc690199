// Stand-in module of the server.
module com.e1c.g5rt.utils.common
{
    requires com.google.common;

    exports com.e1c.g5rt.utils.common;
}
