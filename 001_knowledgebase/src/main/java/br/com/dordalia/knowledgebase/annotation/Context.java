/*
 * Builds a weighted context from unambiguous concepts and then scores other concepts against it.
 * Each candidate's weight is its average relatedness to all candidates, blended with the mention's
 * keyphraseness when mentions are given. Only the maxSize heaviest candidates are kept.
 * getRelatednessTo returns the weighted average relatedness of a concept to the kept concepts. All
 * relatedness values come through the shared RelatednessCache.
 */
package br.com.dordalia.knowledgebase.annotation;

import br.com.dordalia.knowledgebase.RelatednessCache;
import br.com.dordalia.knowledgebase.model.Concept;
import br.com.dordalia.knowledgebase.model.Mention;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class Context {
	
	/**
	 * Maps each kept concept to its positive weight.
	 */
	private Map<Concept, Double> contextConcepts;
	/**
	 * Sum of the kept weights, which getQuality also returns.
	 */
	private double totalWeight;
	private RelatednessCache relatednessCache;
	
	
	/**
	 * Only the maxSize heaviest concepts are kept.
	 */
	public Context(Set<Concept> unambigConcepts, RelatednessCache relatednessCache, double maxSize) throws Exception {
		this.relatednessCache = relatednessCache;
		Set<String> doneIds = new HashSet<String>();
		List<Concept> concepts = new ArrayList<Concept>();
		for (Concept concept : unambigConcepts) {
			// Concepts whose name parses as a month name followed by a day are left out, and each
			// concept id is taken once.
			if (!isDate(concept) && !doneIds.contains(concept.getId())) {
				concepts.add(concept);
				doneIds.add(concept.getId());
			}
		}

		setValues(maxSize, concepts, null);
	}

	/**
	 * A name counts as a date when the "MMMM d" pattern parses it without a ParseException.
	 */
	private boolean isDate(Concept concept) {
		SimpleDateFormat sdf = new SimpleDateFormat("MMMM d");
		Date date = null;
		try {
			date = sdf.parse(concept.getName());
		} catch (ParseException e) {
			return false;
		}

		if (date != null) {
			return true;
		}

		return false;
	}
	
	/**
	 * The prior weight of each concept is the keyphraseness of the mention that first adds its id.
	 */
	public Context(Map<Mention, Concept> unambigMentions, RelatednessCache relatednessCache, double maxSize) {
		this.relatednessCache = relatednessCache;
		Set<String> doneIds = new HashSet<String>();
		List<Concept> concepts = new ArrayList<Concept>();
		Map<Concept,Double> priorWeightConcepts = new HashMap<Concept, Double>();
		for (Mention mention : unambigMentions.keySet()) {
			Concept concept = unambigMentions.get(mention);
			if (!isDate(concept) && !doneIds.contains(concept.getId())) {
				priorWeightConcepts.put(concept,mention.getKeyphraseness());
				concepts.add(concept);
				doneIds.add(concept.getId());
			}
		}
		setValues(maxSize, concepts, priorWeightConcepts);
	}
	
	public double getQuality() {
		return totalWeight;
	}

	/**
	 * With weights 0.6 and 0.4 and relatedness 1.0 and 0.5, the result is (0.6 + 0.2) / 1.0 = 0.8;
	 * an empty context or a zero total weight gives 0.0.
	 */
	public double getRelatednessTo(Concept concept)throws Exception{
		if (contextConcepts.isEmpty() || totalWeight == 0.0) return 0.0;
		
		double relatedness = 0.0;
		for (Concept contextConcept : contextConcepts.keySet()) {
			double r = relatednessCache.getRelatedness(concept,contextConcept);
			r *= contextConcepts.get(contextConcept);
			relatedness += r;
		}
        return relatedness / totalWeight;
    }

    /**
     * The average includes each concept paired with itself; with priors the weight is (2 * avg +
     * prior) / 3, so avg 0.6 and prior 0.3 give 0.5. An empty list leaves the context empty with
     * total weight 0.0.
     */
    private void setValues(double maxSize, List<Concept> concepts, Map<Concept, Double> priorWeightConcepts) {
        Map<Double, Set<Concept>> sortedContextConcepts = new TreeMap<Double, Set<Concept>>();
		for (Concept concept1 : concepts) {
			double avgRelatedness = 0.0;
			for (Concept concept2 : concepts)
				avgRelatedness += relatednessCache.getRelatedness(concept1,concept2);
			avgRelatedness = avgRelatedness/concepts.size();
			// weights are negated so the TreeMap orders them from highest to lowest
			double weight = -(priorWeightConcepts!=null ? ((2*avgRelatedness) + priorWeightConcepts.get(concept1))/3 : avgRelatedness);
			
			// Concepts with the same weight share one set, so which of them survive the maxSize
			// cut depends on set iteration order.
			Set<Concept> weightedConcepts = sortedContextConcepts.get(weight);
			if (weightedConcepts == null) {
				weightedConcepts = new HashSet<Concept>();
				sortedContextConcepts.put(weight,weightedConcepts);
			}
			weightedConcepts.add(concept1);
			}

        contextConcepts = new HashMap<Concept, Double>();
        totalWeight = 0.0;
        // The keys run from the heaviest weight down, so the first maxSize concepts are kept.
        for (Double key : sortedContextConcepts.keySet()) {
        	double weight = -key;
        	for (Concept concept : sortedContextConcepts.get(key)) {
        		// Once the limit is reached, every later set stops at its first check, so nothing
        		// more is added.
        		if (contextConcepts.size() >= maxSize) break;
        		totalWeight += weight;
        		contextConcepts.put(concept,weight);
        	}
        }
    }	
}
