/*
 * Records one chosen concept for a Frase together with its semantic similarity score and a
 * confidence value for each candidate concept. The constructor derives the competing candidates
 * from the keys of the confidence map.
 */
package br.com.dordalia.knowledgebase.model;

import br.com.dordalia.nlp.analisesintatica.frase.Frase;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Sense {
	
	private int id;
	private Frase frase;
	private Concept concept;
	private double semanticSimilarity;
	private Set<Concept> ambiguousConcepts;
	private Map<Concept, Double> disambiguationConfidence;
	
	public Sense(int id, Frase frase, Concept concept, double semanticSimilarity, Map<Concept, Double> disambiguationConfidence) {
		this.id = id;
		this.frase = frase;
		this.concept = concept;
		this.semanticSimilarity = semanticSimilarity;
		this.disambiguationConfidence = disambiguationConfidence;
		setAmbigousConcepts();
	}

	/**
	 * Keeps each candidate whose id differs from the chosen concept's id. For example, keys with
	 * ids a, b and c and a chosen id of b leave a and c.
	 */
	private void setAmbigousConcepts() {
		ambiguousConcepts = new HashSet<>();
		for (Concept c : disambiguationConfidence.keySet()) {
			if (!Objects.equals(c.getId(), this.concept.getId())) {
				ambiguousConcepts.add(c);				
			}
		}
	}
	
	public int getId() {
		return id;
	}
	
	public Frase getFrase() {
		return frase;
	}
	
	public Concept getConcept() {
		return concept;
	}

	public double getSemanticSimilarity() {
		return semanticSimilarity;
	}

	public Set<Concept> getAmbiguousConcepts() {
		return Collections.unmodifiableSet(ambiguousConcepts);
	}
	
	public double getDisambiguationConfidence(Concept c){
		// The lookup matches by concept id through Concept.equals. The chosen concept itself is
		// found whenever it is a key.
		if (disambiguationConfidence.containsKey(c)) {
			return disambiguationConfidence.get(c);	
		}
		throw new IllegalArgumentException("Concept not found in the ambiguous list.");
	}
}
