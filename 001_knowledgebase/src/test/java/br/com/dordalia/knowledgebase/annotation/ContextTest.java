/*
 * Checks Context against a fixed relatedness table served through RelatednessCache: which concepts
 * it keeps for a maximum size, its quality, and its weighted relatedness to a concept.
 */
package br.com.dordalia.knowledgebase.annotation;

import static org.junit.Assert.assertEquals;

import br.com.dordalia.knowledgebase.ConceptComparer;
import br.com.dordalia.knowledgebase.RelatednessCache;
import br.com.dordalia.knowledgebase.SourceBase;
import br.com.dordalia.knowledgebase.collection.Concepts;
import br.com.dordalia.knowledgebase.model.Concept;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class ContextTest {

	/**
	 * Keys are the two ids joined in sorted order, so ("b", "a") looks up "ab".
	 */
	private static final Map<String, Double> RELATEDNESS = Map.of("ab", 0.8, "ac", 0.2, "bc", 0.2);

	private final RelatednessCache cache = new RelatednessCache(new ConceptComparer() {
		public Double getRelatedness(Concept concept1, Concept concept2) {
			String pair = concept1.getId().compareTo(concept2.getId()) < 0 ? concept1.getId() + concept2.getId() : concept2.getId() + concept1.getId();
			// A concept paired with itself gives 1.0; a pair missing from the table gives null.
			return concept1.equals(concept2) ? 1.0 : RELATEDNESS.get(pair);
		}

		public Double getRelatedness(String concept1Id, String concept2Id) {
			return null;
		}
	});

	private static Concept concept(String id) {
		Concept concept = new Concept("Conceito " + id, 1L, SourceBase.OTHER, new HashSet<Concept>(), new HashSet<Concept>());
		// setId alone makes the concept managed under the given id, without touching the database.
		new Concepts().setId(concept, id);
		return concept;
	}

	@Test
	public void keepsTheHeaviestConceptsUpToMaxSize() throws Exception {
		Set<Concept> concepts = new LinkedHashSet<Concept>();
		for (String id : new String[] {"c", "a", "b"}) {
			concepts.add(concept(id));
		}
		// a and b weigh (1 + 0.8 + 0.2) / 3, c weighs (1 + 0.2 + 0.2) / 3
		Context all = new Context(concepts, cache, 3);
		// The quality is the sum of the weights: 2/3 + 2/3 + 1.4/3 = 5.4/3 = 1.8.
		assertEquals(2.0 / 3 + 2.0 / 3 + 1.4 / 3, all.getQuality(), 1e-9);
		Context heaviest = new Context(concepts, cache, 2);
		// With a maximum of 2, c (weight 1.4/3) is dropped, leaving a + b = 4/3.
		assertEquals(4.0 / 3, heaviest.getQuality(), 1e-9);
		// c relates 0.2 to both a and b, so any weighted average over them is 0.2.
		assertEquals(0.2, heaviest.getRelatednessTo(concept("c")), 1e-9);
		// Relatedness of b to a, b and c (0.8, 1.0, 0.2), weighted by 2, 2 and 1.4 over 5.4: 3.88
		// / 5.4 ≈ 0.7185.
		assertEquals((0.8 * 2 + 1.0 * 2 + 0.2 * 1.4) / 5.4, all.getRelatednessTo(concept("b")), 1e-9);
	}
}
