// Stand-in module of the server.
module com.e1c.g5rt.appengine.core.paas.espi
{
    exports com.e1c.g5rt.appengine.core.paas.espi;
}
