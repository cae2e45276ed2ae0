/*
 * Scores how related two concepts are, by object or by id, and declares the link-direction and
 * measure-type enums.
 */
package br.com.dordalia.knowledgebase;

import br.com.dordalia.knowledgebase.model.Concept;

public interface ConceptComparer {
	
	public static enum LinkDirection {IN,OUT};
	
	public static enum ConceptMeasureType {GoogleMesure};
	
	Double getRelatedness(Concept concept1, Concept concept2);
	
	Double getRelatedness(String concept1Id, String concept2Id);
}
