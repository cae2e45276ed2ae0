/*
 * Checks what ImportDatabaseFromCSV loaded into the test database: mention order and prior
 * probability, a concept's stored fields and links, the counts, and a missing name. It also checks
 * that concepts reached from a stored mention load their fields, that links and mentions added to
 * a concept reach the database, and that an unknown id raises RepositoryException.
 */
package br.com.dordalia.knowledgebase.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.dordalia.knowledgebase.SourceBase;
import br.com.dordalia.knowledgebase.TestDatabase;
import br.com.dordalia.knowledgebase.collection.Concepts;
import br.com.dordalia.knowledgebase.collection.Mentions;
import br.com.dordalia.knowledgebase.db.MongoDB;
import br.com.dordalia.knowledgebase.exception.RepositoryException;
import br.com.dordalia.knowledgebase.model.Concept;
import br.com.dordalia.knowledgebase.model.Mention;

import com.mongodb.BasicDBObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bson.types.ObjectId;
import org.junit.BeforeClass;
import org.junit.Test;

public class ImportDatabaseFromCSVTest {

	/**
	 * Both repositories hold only a collection name, so they work on whatever database MongoDB
	 * points to after TestDatabase.start.
	 */
	private Concepts concepts = new Concepts();
	private Mentions mentions = new Mentions();

	@BeforeClass
	public static void importSample() throws Exception {
		TestDatabase.start();
	}

	private static Set<String> names(Set<Concept> concepts) {
		Set<String> names = new HashSet<String>();
		for (Concept concept : concepts) {
			names.add(concept.getName());
		}
		return names;
	}

	@Test
	public void importsConceptsLinksAndMentions() {
		Mention fortaleza = mentions.getByName("Fortaleza");
		List<String> senses = new ArrayList<String>();
		for (Concept concept : concepts.getConceptsByMention(fortaleza)) {
			senses.add(concept.getName());
		}
		// Occurrence order puts the military fortress first and the city second.
		assertEquals(List.of("Fortaleza (arquitetura militar)", "Fortaleza"), senses);
		// Element [1] is the city, with an expected prior of 25/55 ≈ 0.4545.
		assertEquals(25.0 / 55, fortaleza.getPriorProbability(concepts.getConceptsByMention(fortaleza).toArray(new Concept[0])[1]), 1e-9);

		// findById reads the stored document for the city's id, giving categories and links.
		Concept city = concepts.findById(concepts.getConceptsByMention(fortaleza).toArray(new Concept[0])[1].getId());
		// idSourceBase is read back through Number.longValue, so it compares equal to a Long.
		assertEquals(Long.valueOf(3), city.getIdSourceBase());
		assertEquals(SourceBase.WIKIPEDIA, city.getSourceBase());
		assertEquals(Set.of("Cidades do Brasil", "Ceará"), city.getCategories());
		assertEquals(Set.of("Brasil", "Ceará", "Afiliados Brasil"), names(city.getLinksOut()));
		assertEquals(Set.of("Brasil", "Ceará", "Afiliados Brasil"), names(city.getLinksIn()));
		// The sample import is expected to hold 15 concept documents.
		assertEquals(15, concepts.count());

		Mention internet = mentions.getByName("internet");
		assertEquals(Integer.valueOf(120), internet.getTextDocumentCount());
		// Counts raw documents to check that the import stored one "internet" mention, not
		// several.
		assertEquals(1, MongoDB.getInstance().getDB().getCollection("mention").count(new BasicDBObject("name", "internet")));
		// getByName gives null for a name with no document.
		assertNull(mentions.getByName("congresso"));
	}

	@Test
	public void storedEntitiesLoadLazilyAndStoreWhatIsAdded() {
		Mention castelo = mentions.getByName("castelo");
		// getByName has set the id and repository, so the mention is managed.
		assertTrue(castelo.isManaged());
		Concept castle = null;
		for (Concept concept : castelo.getConcepts()) {
			if (concept.getName().equals("Castelo")) {
				castle = concepts.findById(concept.getId());
			}
		}
		Mention blogueiros = mentions.getByName("blogueiros");
		Concept ceara = concepts.getConceptsByMention(mentions.getByName("Ceará")).iterator().next();
		castle.addLinkIn(ceara);
		castle.addLinkOut(ceara);
		castle.addMention(blogueiros);
		// Reloading through findById checks that the additions reached the stored document.
		Concept stored = concepts.findById(castle.getId());
		assertTrue(stored.getLinksIn().contains(ceara));
		assertTrue(stored.getLinksOut().contains(ceara));
		// $addToSet appends, so the new mention id follows the castelo id already stored.
		assertEquals(List.of(castelo.getId(), blogueiros.getId()), MongoDB.getInstance().getDB().getCollection("concept")
				.findOne(new BasicDBObject("_id", new ObjectId(castle.getId()))).get("mentions"));
	}

	@Test(expected = RepositoryException.class)
	public void unknownIdIsARepositoryError() {
		// A freshly made ObjectId is valid but matches no document, so findDocument throws.
		concepts.findById(new ObjectId().toString());
	}
}
