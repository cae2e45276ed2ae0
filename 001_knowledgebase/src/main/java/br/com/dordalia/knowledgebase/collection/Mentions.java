/*
 * Stores mentions in the "mention" collection, keeping occurrence counts as an embedded document
 * keyed by concept id. getByName loads the name and document counts but leaves occurrences null.
 * getOccurrencies reads them separately by id, turning each key into a placeholder concept through
 * its own Concepts instance. addConcepts writes single entries with dotted-path $set updates.
 */
package br.com.dordalia.knowledgebase.collection;

import br.com.dordalia.knowledgebase.model.Concept;
import br.com.dordalia.knowledgebase.model.Mention;

import com.mongodb.BasicDBObject;
import com.mongodb.DBObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The mentions, in the collection "mention": name, textDocumentCount, topicDocumentCount and
 * occurrencies, the number of occurrences keyed by concept id.
 */
public class Mentions extends Repository<Mention> {

	/**
	 * Used only to make id-only concept placeholders for the occurrence keys.
	 */
	private final Concepts concepts = new Concepts();

	public Mentions() {
		super("mention");
	}

	public void save(Mention mention) {
		BasicDBObject document = new BasicDBObject("name", mention.getName())
				.append("textDocumentCount", mention.getTextDocumentCount())
				.append("topicDocumentCount", mention.getTopicDocumentCount())
				.append("occurrencies", getOccurrenciesDocument(mention.getOccurrencies()));
		insert(mention, document);
	}

	/**
	 * The mention with this name, or null.
	 */
	public Mention getByName(String name) {
		DBObject document = getCollection().findOne(new BasicDBObject("name", name));
		if (document == null) {
			return null;
		}
		// Occurrences are passed as null here; they are read by id through getOccurrencies.
		Mention mention = new Mention(name, (Integer) document.get("textDocumentCount"), (Integer) document.get("topicDocumentCount"), null);
		// The _id ObjectId is turned into its string form, the form of id that findDocument
		// accepts.
		setId(mention, document.get("_id").toString());
		return mention;
	}

	public Map<Concept, Integer> getOccurrencies(String id) {
		// findDocument throws RepositoryException when no mention has this id; a document without
		// "occurrencies" gives an empty map.
		DBObject occurrenciesDocument = (DBObject) findDocument(id).get("occurrencies");
		Map<Concept, Integer> occurrencies = new HashMap<Concept, Integer>();
		if (occurrenciesDocument != null) {
			for (String conceptId : occurrenciesDocument.keySet()) {
				occurrencies.put(concepts.getConcept(conceptId), ((Number) occurrenciesDocument.get(conceptId)).intValue());
			}
		}
		return occurrencies;
	}

	public void addConcepts(String id, Map<Concept, Integer> occurrencies) {
		BasicDBObject fields = new BasicDBObject();
		for (Concept concept : occurrencies.keySet()) {
			// The dotted path "occurrencies.<conceptId>" sets one entry and keeps the others, but
			// it replaces rather than adds to an existing count. Stored {x:2} plus {x:5, y:1}
			// gives {x:5, y:1}.
			fields.append("occurrencies." + concept.getId(), occurrencies.get(concept));
		}
		// With an empty map no update is sent, so no existence check happens either.
		if (!fields.isEmpty()) {
			update(id, "$set", fields);
		}
	}

	private BasicDBObject getOccurrenciesDocument(Map<Concept, Integer> occurrencies) {
		BasicDBObject document = new BasicDBObject();
		for (Concept concept : occurrencies.keySet()) {
			// Each concept must already have an id, since that id becomes the key.
			document.append(concept.getId(), occurrencies.get(concept));
		}
		return document;
	}
}
