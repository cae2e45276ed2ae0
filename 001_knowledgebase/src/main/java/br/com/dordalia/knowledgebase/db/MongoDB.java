/*
 * Holds a lazily opened MongoDB connection whose host, port and database name come from static
 * settings. getInstance hands out one shared object, and getDB opens the client on its first call
 * and returns the same database on every later call. Settings changed through
 * changeMongoParameters take effect only if they are made before getDB first runs on an object.
 * The main method runs a one-off query against the concept collection and prints each matching
 * document, along with the entries of its colors field when that field is a list.
 */
package br.com.dordalia.knowledgebase.db;

import com.mongodb.BasicDBList;
import com.mongodb.BasicDBObject;
import com.mongodb.DB;
import com.mongodb.DBCollection;
import com.mongodb.DBCursor;
import com.mongodb.DBObject;
import com.mongodb.MongoClient;

import java.io.UncheckedIOException;
import java.net.UnknownHostException;
import java.util.Iterator;

public class MongoDB {

	private static String host = "localhost";
	private static int port = 27017;
	private static String dbName = "knowledge-base-ptwiki";
	private static MongoDB instance;
	
	private MongoClient mongoClient;
	private DB db;
	
	private MongoDB() {}
	
	public static synchronized MongoDB getInstance(){
		if (instance == null) {
			instance = new MongoDB();
		}
		return instance;
	}
	
	public DB getDB(){
		if (mongoClient == null) {
			try {
				// The static settings are read only here, once per object. An unknown host is
				// rethrown wrapped in UncheckedIOException, so getDB needs no throws clause.
				mongoClient = new MongoClient(host, port);
				db = mongoClient.getDB(dbName);
			} catch (UnknownHostException e) {
				throw new UncheckedIOException(e);
			}
		}
		return db;
	}
	
	public static void changeMongoParameters(String host, int port, String dbName){
		MongoDB.host = host;
		MongoDB.port = port;
		MongoDB.dbName = dbName;
	}
	
	public static void main(String[] args) throws UnknownHostException {
		MongoDB client = new MongoDB();
		DB ptwiki = client.getDB();
		
		DBCollection collection = ptwiki.getCollection("concept");
		BasicDBObject query = new BasicDBObject("name", "Bidi");
		DBCursor cursor = collection.find(query);
		System.out.println(collection.find());
		System.out.println("Starting MongoDB...");
		System.out.println(cursor);
		while (cursor.hasNext()) {
			DBObject object = cursor.next();
			Object colors = object.get("colors");
			
			if (colors instanceof BasicDBList) {
			   BasicDBList dbList = (BasicDBList)colors;
			   Iterator<Object> iterator = dbList.iterator();
			   while (iterator.hasNext()) {
				System.out.println(iterator.next());				
			   }
			}
			
			System.out.println(object);			
		}
	}

}
