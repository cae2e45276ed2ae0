/*
 * Gathers the statistics for one concept across the places it is referenced. Each addReference
 * call adds link probability and disambiguation confidence weighted by a frequency and keeps the
 * maxima. The averages divide the weighted totals by the summed frequency.
 */
package br.com.dordalia.knowledgebase.annotation;

import br.com.dordalia.knowledgebase.model.Concept;

public class ConceptReference {
	
	private double relatednessToContext;
	private double totalLinkProbability;
	private double maxLinkProbability;
	private double totalDisambigConfidence;
	private double maxDisambigConfidence;
	private int frequency;
	
	private Concept concept;
	
	public ConceptReference(Concept concept, double relatednessToContext) {
		super();
		this.concept = concept;
		this.relatednessToContext = relatednessToContext;
		totalLinkProbability = 0.0;
		maxLinkProbability = 0.0;
		totalDisambigConfidence = 0.0;
		maxDisambigConfidence = 0.0;
		frequency = 0;
	}
	
	/**
	 * Calling with (0.5, 0.8, 2) and then (0.2, 0.4, 1) gives frequency 3, total link probability
	 * 1.2, average 0.4 and maximum 0.5; the maxima start at 0.0, so negative inputs never replace
	 * them.
	 */
	public void addReference(double linkProbability, double disambigConfidence, int freq){
		frequency += freq;
		totalLinkProbability += linkProbability * freq;
		if(linkProbability > maxLinkProbability){
			maxLinkProbability = linkProbability;
		}
		
		totalDisambigConfidence += disambigConfidence * freq;
		if(disambigConfidence > maxDisambigConfidence){
			maxDisambigConfidence = disambigConfidence;
		}
		
	}
	
	public int getFrequency() {
		return frequency;
	}

	/**
	 * Returns 0.0 before any reference is added rather than dividing by zero.
	 */
	public double getAverageLinkProbability(){
		return frequency==0 ? 0.0 : totalLinkProbability / frequency;
	}
	
	public double getAverageDisambigConfidence(){
		return frequency==0 ? 0.0 : totalDisambigConfidence / frequency;
	}

	public double getRelatednessToContext() {
		return relatednessToContext;
	}

	public void setRelatednessToContext(double relatednessToContext) {
		this.relatednessToContext = relatednessToContext;
	}
	
	public double getTotalLinkProbability() {
		return totalLinkProbability;
	}

	/**
	 * Replaces the total without touching frequency, so the average then reflects the new total.
	 */
	public void setTotalLinkProbability(double totalLinkProbability) {
		this.totalLinkProbability = totalLinkProbability;
	}

	public double getMaxLinkProbability() {
		return maxLinkProbability;
	}

	public void setMaxLinkProbability(double maxLinkProbability) {
		this.maxLinkProbability = maxLinkProbability;
	}

	public double getTotalDisambiguationConfidence() {
		return totalDisambigConfidence;
	}	
	
	public void setTotalDisambiguationConfidence(double totalDisambigConfidence) {
		this.totalDisambigConfidence = totalDisambigConfidence;
	}

	/**
	 * Returns the maximum confidence seen, not the average.
	 */
	public double getDisambigConfidence() {
		return maxDisambigConfidence;
	}

	public void setMaxDisambigConfidence(double maxDisambigConfidence) {
		this.maxDisambigConfidence = maxDisambigConfidence;
	}

	public String getId() {
		return concept.getId();
	}

	public Concept getConcept() {
		return concept;
	}

}
