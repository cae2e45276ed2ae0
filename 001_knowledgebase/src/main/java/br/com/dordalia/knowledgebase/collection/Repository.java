/*
 * Base class for one collection of entities: it keeps the collection name and looks the collection
 * up through the MongoDB singleton. insert lets the driver assign _id and then records it on the
 * entity. update and addToSet first check through findDocument that the id exists.
 */
package br.com.dordalia.knowledgebase.collection;

import br.com.dordalia.knowledgebase.db.MongoDB;
import br.com.dordalia.knowledgebase.exception.RepositoryException;

import com.mongodb.BasicDBObject;
import com.mongodb.DBCollection;
import com.mongodb.DBObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bson.types.ObjectId;

/**
 * One MongoDB collection of entities; the id of an entity is its document's ObjectId as a String.
 */
public abstract class Repository<E extends Entity> {

	private final String collectionName;

	protected Repository(String collectionName) {
		this.collectionName = collectionName;
	}

	protected DBCollection getCollection() {
		// Looked up on every call instead of being held, so it always follows whatever database
		// the MongoDB instance gives at that moment.
		return MongoDB.getInstance().getDB().getCollection(collectionName);
	}

	public void setId(E entity, String id) {
		// Both fields are set together, which is what makes Entity.isManaged true.
		entity.id = id;
		entity.repository = this;
	}

	protected void insert(E entity, BasicDBObject document) {
		getCollection().insert(document);
		// The driver's insert adds a generated _id to the document, and it is read back from
		// there.
		setId(entity, document.getObjectId("_id").toString());
	}

	protected DBObject findDocument(String id) {
		// A null or malformed id gives null and so the exception, which keeps bad input away from
		// the ObjectId constructor.
		DBObject document = id != null && ObjectId.isValid(id) ? getCollection().findOne(new BasicDBObject("_id", new ObjectId(id))) : null;
		if (document == null) {
			throw new RepositoryException("There is no " + collectionName + " with id '" + id + "'.");
		}
		return document;
	}

	protected void update(String id, String operator, DBObject fields) {
		// Called only for its exception, because an update matching no document would otherwise
		// pass silently.
		findDocument(id);
		getCollection().update(new BasicDBObject("_id", new ObjectId(id)), new BasicDBObject(operator, fields));
	}

	protected void addToSet(String id, String field, Collection<? extends Entity> entities) {
		// $each adds every id in one update; an empty collection adds nothing.
		update(id, "$addToSet", new BasicDBObject(field, new BasicDBObject("$each", getIds(entities))));
	}

	protected static List<String> getIds(Collection<? extends Entity> entities) {
		List<String> ids = new ArrayList<String>();
		if (entities != null) {
			for (Entity entity : entities) {
				ids.add(entity.getId());
			}
		}
		return ids;
	}
}
