/*
 * Scores how related two concepts are from the overlap of their link sets, using incoming links,
 * outgoing links or both as configured. The score for each direction is averaged over the
 * directions. The shared Concepts collection resolves ids and supplies the total concept count
 * used in the formula.
 */
package br.com.dordalia.knowledgebase;

import br.com.dordalia.knowledgebase.collection.Concepts;
import br.com.dordalia.knowledgebase.model.Concept;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

public class GoogleMeasure implements ConceptComparer {
	
	private EnumSet<LinkDirection> linkDirections;
	private Concepts concepts;
	
	public GoogleMeasure(Concepts concepts, EnumSet<LinkDirection> linkDirections) {
		super();
		this.linkDirections = linkDirections;
		this.concepts = concepts;
	}
	
	/**
	 * Averages the per-direction scores: with IN giving 0.7 and OUT giving 0.3, the result is 0.5.
	 */
	public Double getRelatedness(Concept concept1, Concept concept2) {
		double relatedness = 0.0;
		for (LinkDirection linkDirection : linkDirections) {
			relatedness += getRelatedness(concept1,concept2,linkDirection);
		}
		return relatedness / linkDirections.size();
	}
	

	/**
	 * Resolves both ids through the shared collection, then averages over the directions just as
	 * the object overload does.
	 */
	public Double getRelatedness(String concept1Id, String concept2Id) {
		Concept concept1 = concepts.findById(concept1Id);
		Concept concept2 = concepts.findById(concept2Id);
		double relatedness = 0.0;
		for (LinkDirection linkDirection : linkDirections) {
			relatedness += getRelatedness(concept1,concept2,linkDirection);
		}
		return relatedness / linkDirections.size();
	}
	
	/**
	 * Identical concepts score 1.0 at once; a concept with no links in the chosen direction scores
	 * 0.0.
	 */
	public double getRelatedness(Concept concept1, Concept concept2, LinkDirection linkDirection) {
		if (concept1.equals(concept2)) return 1.0;
			
		Set<Concept> links1 = linkDirection == LinkDirection.IN ? concept1.getLinksIn() : concept1.getLinksOut();
		Set<Concept> links2 = linkDirection == LinkDirection.IN ? concept2.getLinksIn() : concept2.getLinksOut();

		if (links1.isEmpty() || links2.isEmpty()) return 0.0;
		
		int intersection = getIntersection(links1, links2).size();
		// A direct link between the two concepts counts as a shared link, once for each side that
		// holds it.
		if (links1.contains(concept2)) intersection++;
		if (links2.contains(concept1)) intersection++;
		
		double relatedness = 0.0;
		if (intersection!=0) {
			double a = Math.log(links1.size());
			double b = Math.log(links2.size());
			double ab = Math.log(intersection);
			double m = Math.log(concepts.count());
			
			// With 10 and 20 links, 5 shared and 1000 concepts: (ln20 - ln5) / (ln1000 - ln10) =
			// 1.387 / 4.605 = 0.301, so the result is 0.699; a negative quotient is floored at
			// zero, capping the score at 1.0.
			relatedness = 1.0 - Math.max(0.0, (Math.max(a,b) - ab) / (m - Math.min(a,b)) );
		}
		return relatedness;
	}
	
	private Set<Concept> getIntersection(Set<Concept> links1, Set<Concept> links2) {
		Set<Concept> intersection = new HashSet<Concept>(links1);
		intersection.retainAll(links2);
		
		return intersection;
	}
	
}
