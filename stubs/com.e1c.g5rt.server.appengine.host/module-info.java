// Stand-in module of the server.
module com.e1c.g5rt.server.appengine.host
{
    exports com.e1c.g5rt.server.appengine.host;
}
