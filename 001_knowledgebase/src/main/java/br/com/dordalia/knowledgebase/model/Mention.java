/*
 * Models a surface form with its document counts and a map from each concept it can refer to, to
 * an occurrence count, plus a running total of those counts. The map is loaded on first use: from
 * the Mentions repository by id when the object is managed, otherwise as an empty map.
 * setOccurrencies recomputes the total from the map's values each time it is called.
 */
package br.com.dordalia.knowledgebase.model;

import br.com.dordalia.knowledgebase.collection.Entity;
import br.com.dordalia.knowledgebase.collection.Mentions;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Mention extends Entity{

	private String name;
	private Integer textDocumentCount;
	private Integer topicDocumentCount;
	private Integer occurrenciesTotalCount;
	private Map<Concept, Integer> occurrencies;
		
	public Mention(String name, Integer textDocumentCount, Integer topicDocumentCount, Map<Concept, Integer> occurrencies) {
		this.name = name;
		this.textDocumentCount = textDocumentCount;
		this.topicDocumentCount = topicDocumentCount;
		if (occurrencies != null) {
			setOccurrencies(occurrencies);
		}
	}
	
	public String getName() {
		return name;
	}

	public Integer getTextDocumentCount() {
		return textDocumentCount;
	}

	public Integer getTopicDocumentCount() {
		return topicDocumentCount;
	}

	public double getKeyphraseness() {
		// Ratio of topic to text document counts, capped at 1.0. For example, 5 over 20 gives
		// 0.25, and 30 over 20 gives 1.0.
		return Math.min(1.0, (double)topicDocumentCount / textDocumentCount);
	}
	
	public double getPriorProbability(Concept concept){
		loadOccurrencies();
		
		int occurrencyCount = occurrencies.containsKey(concept) 
				? occurrencies.get(concept) : 0;
		// Gives this concept's share of all counted occurrences: a count of 3 out of a total of 4
		// gives 0.75. A concept that is not in the map counts as 0, and a zero total gives 0.0.
		return occurrenciesTotalCount != 0 
				? (double)occurrencyCount/occurrenciesTotalCount : 0.0;
	}
		
	public void addConcept(Concept concept, Integer occurrency) {
		loadOccurrencies();
		occurrencies.put(concept, occurrency);
		occurrenciesTotalCount += occurrency;
	}

	public Map<Concept, Integer> getOccurrencies() {
		loadOccurrencies();
		return occurrencies;
	}

	public Set<Concept> getConcepts(){
		loadOccurrencies();
		return occurrencies.keySet();
	}
	
	private void loadOccurrencies(){
		if(isManaged() && (occurrencies == null)){
			setOccurrencies(((Mentions)getRepository()).getOccurrencies(getId()));
		}else if(occurrencies == null){
			setOccurrencies(new HashMap<Concept, Integer>());
		}
	}
	
	private void setOccurrencies(Map<Concept, Integer> occurrencies) {
		this.occurrencies = occurrencies;
		occurrenciesTotalCount = 0;
		for (Integer occurrencyCount : occurrencies.values()) {
			occurrenciesTotalCount += occurrencyCount;
		}
	}
	
}
