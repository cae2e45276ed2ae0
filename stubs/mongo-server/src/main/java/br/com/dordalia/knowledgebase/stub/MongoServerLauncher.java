package br.com.dordalia.knowledgebase.stub;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

/**
 * Stands in for the MongoDB server: serves an in-memory database on localhost (port 27017, or the
 * first argument) until the process is stopped.
 */
public class MongoServerLauncher {

	public static void main(String[] args) throws InterruptedException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 27017;
		// Data is lost on exit, unlike MongoDB.
		MongoServer server = new MongoServer(new MemoryBackend());
		server.bind("localhost", port);
		System.out.println("MongoDB stand-in listening on localhost:" + port);
		Thread.currentThread().join();
	}
}
