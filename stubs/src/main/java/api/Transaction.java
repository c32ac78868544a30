// Stand-in for Play services' client-with-service (shrunk name): gives the bound service.
package api;

public interface Transaction {
    Object getService();
}
