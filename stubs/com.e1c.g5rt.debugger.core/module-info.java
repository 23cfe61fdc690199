// Stand-in module of the server.
module com.e1c.g5rt.debugger.core
{
}
