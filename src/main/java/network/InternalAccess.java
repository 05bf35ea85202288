/*
 * Implements InternalAccessor by forwarding each call to a member of Headers.Builder,
 * ConnectionPool, Address, Response.Builder or ConnectionSpec. Holders of an InternalAccessor can
 * then reach those members through one object. No method adds logic; results and exceptions come
 * straight from the target.
 */
package network;

import java.net.Socket;

import javax.net.ssl.SSLSocket;

import network.internal.InternalAccessor;
import network.internal.connection.PooledConnection;
import network.internal.connection.RouteDatabase;
import network.internal.connection.StreamAllocation;

final class InternalAccess extends InternalAccessor {
   @Override
   public void addLine(Headers.Builder builder, String line) {
      builder.addLine(line);
   }

   @Override
   public void put( ConnectionPool pool,  PooledConnection connection) {
      pool.put(connection);
   }

   @Override
   public void addRaw(Headers.Builder builder, String name, String value) {
      builder.addRaw(name, value);
   }

   @Override
   public boolean markIdle( ConnectionPool pool, PooledConnection connection) {
      return pool.markIdle(connection);
   }

   @Override
   public PooledConnection get( ConnectionPool pool, Address address,  StreamAllocation allocation,  Route route) {
      return pool.get(address, allocation, route);
   }

   @Override
   public boolean equalsIgnoringHost( Address first,  Address second) {
      // A null first address throws NullPointerException here, before equalsIgnoringHost is
      // reached.
      return first.equalsIgnoringHost(second);
   }

   @Override
   public Socket deduplicate( ConnectionPool pool, Address address, StreamAllocation allocation) {
      return pool.deduplicate(address, allocation);
   }

   @Override
   public RouteDatabase routeDatabase( ConnectionPool pool) {
      // Returns the pool's own routeDatabase field, so callers share and update the same instance.
      return pool.routeDatabase;
   }

   @Override
   public int code( Response.Builder response) {
      // Reads the builder's code field directly and does not check it.
      return response.code;
   }

   @Override
   public void apply( ConnectionSpec connectionSpec, SSLSocket sslSocket, boolean isFallback) {
      connectionSpec.apply(sslSocket, isFallback);
   }
}
