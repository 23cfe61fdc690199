// Stand-in module of the server.
module com.e1c.g5rt.appengine.core.debug.espi
{
    requires transitive com.e1c.g5rt.core;
    requires transitive com.e1c.g5rt.appengine.core.variant.shared;

    exports com.e1c.g5rt.appengine.core.debug.espi;
}
