/*
 * Maps Concept objects to and from documents in the "concept" collection, using the helpers of
 * Repository. save turns linked concepts and mentions into lists of ids before inserting. findById
 * rebuilds a Concept whose linked concepts are id-only placeholders made by getConcept. The add
 * methods push further ids into the stored arrays through addToSet. getConceptsByMention never
 * reads the database itself; it only orders the occurrence map the mention already holds.
 */
package br.com.dordalia.knowledgebase.collection;

import br.com.dordalia.knowledgebase.SourceBase;
import br.com.dordalia.knowledgebase.model.Concept;
import br.com.dordalia.knowledgebase.model.Mention;

import com.mongodb.BasicDBObject;
import com.mongodb.DBObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The concepts, in the collection "concept": name, idSourceBase, sourceBase, categories and the ids
 * of the linked concepts (linksIn, linksOut) and of the mentions.
 */
public class Concepts extends Repository<Concept> {

	public Concepts() {
		super("concept");
	}

	public void save(Concept concept) {
		// Categories are copied from the set into a list, and null stays null so findById can give
		// null back. Links and mentions go through getIds, which stores an empty list when the set
		// is null.
		BasicDBObject document = new BasicDBObject("name", concept.getName())
				.append("idSourceBase", concept.getIdSourceBase())
				.append("sourceBase", concept.getSourceBase().name())
				.append("categories", concept.getCategories() != null ? new ArrayList<String>(concept.getCategories()) : null)
				.append("linksIn", getIds(concept.getLinksIn()))
				.append("linksOut", getIds(concept.getLinksOut()))
				.append("mentions", getIds(concept.getMentions()));
		insert(concept, document);
	}

	@SuppressWarnings("unchecked")
	public Concept findById(String id) {
		DBObject document = findDocument(id);
		List<String> categories = (List<String>) document.get("categories");
		// idSourceBase is cast through Number so that whichever numeric type the driver returns
		// becomes a long. Mentions are passed as null, and linked concepts carry only their ids.
		Concept concept = new Concept((String) document.get("name"), ((Number) document.get("idSourceBase")).longValue(),
				SourceBase.valueOf((String) document.get("sourceBase")), getConcepts((List<String>) document.get("linksIn")),
				getConcepts((List<String>) document.get("linksOut")), categories != null ? new HashSet<String>(categories) : null, null);
		// Binds the rebuilt concept to this repository with the given id, which makes it managed.
		setId(concept, id);
		return concept;
	}

	public long count() {
		return getCollection().count();
	}

	/**
	 * The concepts of a mention, the one with most occurrences first.
	 */
	public Set<Concept> getConceptsByMention(Mention mention) {
		final Map<Concept, Integer> occurrencies = mention.getOccurrencies();
		List<Concept> concepts = new ArrayList<Concept>(occurrencies.keySet());
		// The comparator compares c2's count to c1's, so counts run from highest to lowest: {A=3,
		// B=7} gives B, A. Collections.sort is stable, so ties keep keySet order, and the
		// LinkedHashSet keeps the sorted order.
		Collections.sort(concepts, (c1, c2) -> occurrencies.get(c2).compareTo(occurrencies.get(c1)));
		return new LinkedHashSet<Concept>(concepts);
	}

	public void addLinkIn(String id, Concept concept) {
		addLinksIn(id, Collections.singleton(concept));
	}

	public void addLinkOut(String id, Concept concept) {
		addLinksOut(id, Collections.singleton(concept));
	}

	public void addLinksIn(String id, Set<Concept> concepts) {
		// $addToSet leaves an id out if the array already holds it, so repeated calls do not
		// create duplicates.
		addToSet(id, "linksIn", concepts);
	}

	public void addLinksOut(String id, Set<Concept> concepts) {
		addToSet(id, "linksOut", concepts);
	}

	public void addMention(String id, Mention mention) {
		addMentions(id, Collections.singleton(mention));
	}

	public void addMentions(String id, Set<Mention> mentions) {
		addToSet(id, "mentions", mentions);
	}

	/**
	 * A managed concept that holds only its id; the rest loads when it is read.
	 */
	Concept getConcept(String id) {
		// Built empty and only given an id, so it reads nothing from the database here.
		Concept concept = new Concept();
		setId(concept, id);
		return concept;
	}

	private Set<Concept> getConcepts(Collection<String> ids) {
		Set<Concept> concepts = new HashSet<Concept>();
		// A missing array (null ids) gives an empty set rather than null.
		if (ids != null) {
			for (String id : ids) {
				concepts.add(getConcept(id));
			}
		}
		return concepts;
	}
}
