/*
 * Checks GoogleMeasure over the imported sample database, and checks that RelatednessCache
 * remembers results per ordered pair of concepts. The shared test database is started once before
 * the class runs.
 */
package br.com.dordalia.knowledgebase;

import static org.junit.Assert.assertEquals;

import br.com.dordalia.knowledgebase.ConceptComparer.LinkDirection;
import br.com.dordalia.knowledgebase.collection.Concepts;
import br.com.dordalia.knowledgebase.collection.Mentions;
import br.com.dordalia.knowledgebase.model.Concept;

import java.util.EnumSet;

import org.junit.BeforeClass;
import org.junit.Test;

public class GoogleMeasureTest {

	private Concepts concepts = new Concepts();

	@BeforeClass
	public static void importSample() throws Exception {
		TestDatabase.start();
	}

	private Concept concept(String mention) {
		// The first concept in occurrence order is the mention's most frequent one; this fails if
		// no mention has the name.
		return concepts.getConceptsByMention(new Mentions().getByName(mention)).iterator().next();
	}

	@Test
	public void relatednessOverStoredLinks() {
		GoogleMeasure measure = new GoogleMeasure(concepts, EnumSet.of(LinkDirection.OUT));
		// Internet links out to 5 concepts, Desenvolvimento web to 3; they share 2 and link to
		// each other, among 15 concepts.
		double expected = 1 - (Math.log(5) - Math.log(4)) / (Math.log(15) - Math.log(3));
		String internet = concept("internet").getId();
		// Takes the second concept of "desenvolvimento" in occurrence order, so it depends on the
		// sorting in getConceptsByMention.
		String web = concepts.getConceptsByMention(new Mentions().getByName("desenvolvimento")).toArray(new Concept[0])[1].getId();
		// The expected value has the form 1 - (log 5 - log 4) / (log 15 - log 3) = 1 - 0.2231 /
		// 1.6094 ≈ 0.8614.
		assertEquals(expected, measure.getRelatedness(internet, web), 1e-9);

		GoogleMeasure both = new GoogleMeasure(concepts, EnumSet.allOf(LinkDirection.class));
		// Both checks use a delta of 0: a concept with itself must give exactly 1.0, and internet
		// with Ceará exactly 0.0.
		assertEquals(1.0, both.getRelatedness(concept("Brasil"), concept("Brasil")), 0);
		assertEquals(0.0, both.getRelatedness(concept("internet"), concept("Ceará")), 0);
	}

	@Test
	public void cacheAsksTheComparerOncePerPair() {
		// A one-element array, because the anonymous comparer cannot assign to a captured local
		// variable.
		final int[] calls = {0};
		RelatednessCache cache = new RelatednessCache(new ConceptComparer() {
			public Double getRelatedness(Concept concept1, Concept concept2) {
				return (double) ++calls[0];
			}

			public Double getRelatedness(String concept1Id, String concept2Id) {
				return null;
			}
		});
		Concept internet = concept("internet"), brasil = concept("Brasil");
		assertEquals(1.0, cache.getRelatedness(internet, brasil), 0);
		assertEquals(1.0, cache.getRelatedness(internet, brasil), 0);
		// The reversed pair is not found in the cache, so the comparer is asked a second time and
		// returns 2.
		assertEquals(2.0, cache.getRelatedness(brasil, internet), 0);
	}
}
