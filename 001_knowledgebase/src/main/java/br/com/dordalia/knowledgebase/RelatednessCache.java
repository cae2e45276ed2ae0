/*
 * Memoizes the results of a ConceptComparer in a map keyed by the two concept ids, so each ordered
 * pair is computed only once per cache instance.
 */
package br.com.dordalia.knowledgebase;

import br.com.dordalia.knowledgebase.model.Concept;

import java.util.HashMap;
import java.util.Map;

public class RelatednessCache {
    private ConceptComparer conceptComparer;
    private Map<String,Double> cache;

    public RelatednessCache(ConceptComparer conceptComparer) {
        this.conceptComparer = conceptComparer;
        cache = new HashMap<String, Double>();
    }

    public double getRelatedness(Concept concept1, Concept concept2) {
        // The key keeps argument order, so (a, b) and (b, a) are stored as separate entries.
        String key = concept1.getId() + "," + concept2.getId();
        Double relatedness = cache.get(key);
        if (relatedness == null) {
            relatedness = conceptComparer.getRelatedness(concept1,concept2);
            cache.put(key,relatedness);
        }
        return relatedness;
    }
}
