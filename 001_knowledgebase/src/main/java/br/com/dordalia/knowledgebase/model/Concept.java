/*
 * Models one knowledge-base concept with its name, its id in its source base, categories,
 * mentions, and incoming and outgoing links to other concepts. An object tied to a repository
 * fills its missing core fields on demand: the getters call loadFields, which fetches the stored
 * copy by id through the repository cast to Concepts. Link and mention additions are also sent to
 * that repository by id. Equality and hashing use only the id, so objects carrying just an id
 * stand in for the full concept in sets and maps.
 */
package br.com.dordalia.knowledgebase.model;

import br.com.dordalia.knowledgebase.SourceBase;
import br.com.dordalia.knowledgebase.collection.Concepts;
import br.com.dordalia.knowledgebase.collection.Entity;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class Concept extends Entity {

	private String name;
	private Long idSourceBase;
	private Set<Concept> linksIn;
	private Set<Concept> linksOut;
	private SourceBase sourceBase;
	private Set<String> categories;
	private Set<Mention> mentions;
	private String mainCategory;
	
	public Concept() {}
	
	public Concept(String name, Long idSourceBase, SourceBase sourceBase, Set<Concept> linksIn, Set<Concept> linksOut) {
		this.name = name;
		this.idSourceBase = idSourceBase;
		this.sourceBase = sourceBase;
		this.linksIn = linksIn;
		this.linksOut = linksOut;
	}
	
	public Concept(String name, Long idSourceBase, SourceBase sourceBase, Set<Concept> linksIn, Set<Concept> linksOut, Set<String> categories, Set<Mention> mentions) {
		this.name = name;
		this.idSourceBase = idSourceBase;
		this.linksIn = linksIn;
		this.linksOut = linksOut;
		this.sourceBase = sourceBase;
		this.categories = categories;
		this.mentions = mentions;
	}
	
	// Building a concept from link ids and mention names is not supported
	public Concept(String name, Long idSourceBase, SourceBase sourceBase, Set<String> linksInIds, Set<String> linksOutIds, Set<String> mentionNames) {
		super();
		throw new Error("Unresolved compilation problems: \n\tlinksInId cannot be resolved or is not a field\n\tlinksOutId cannot be resolved or is not a field\n\tmentionsName cannot be resolved or is not a field\n");
	}

	public Set<String> getCategories() {
		return categories;
	}
	
	public String getName() {
		loadFields();
		return name;
	}

	public Long getIdSourceBase() {
		loadFields();
		return idSourceBase;
	}

	public SourceBase getSourceBase() {
		loadFields();
		return sourceBase;
	}
	
	public void addLinkIn(Concept concept) {
		// Adds the concept to the local set and records the same link in the repository under this
		// concept's id.
		linksIn.add(concept);
		getConcepts().addLinkIn(getId(), concept);
	}
	
	public Set<Concept> getLinksIn() {
		loadFields();
		// A null set becomes a fresh, empty, modifiable set. A present set is wrapped read-only,
		// so new links go through addLinkIn.
		return linksIn != null ? Collections.unmodifiableSet(linksIn) : new HashSet<Concept>();
	}
	
	public Set<Concept> getLinksOut() {
		loadFields();
		return linksOut != null ? Collections.unmodifiableSet(linksOut) : new HashSet<Concept>();
	}

	public void addLinkOut(Concept concept) {
		linksOut.add(concept);
		getConcepts().addLinkOut(getId(), concept);
	}
	
	public void addMention(Mention mention) {
		getConcepts().addMention(getId(), mention);
	}

	private void loadFields(){
		// Reloads only when the object is managed and at least one of the five core fields is
		// null. Categories and mentions are not copied from the stored concept.
		if (isManaged() && (name == null || idSourceBase == null || sourceBase == null || linksIn == null || linksOut == null)) {
			Concept concept = getConcepts().findById(getId());
			this.name = concept.name;
			this.linksIn = concept.linksIn;
			this.linksOut = concept.linksOut;
			this.idSourceBase = concept.idSourceBase;
			this.sourceBase = concept.sourceBase;
		}
		this.loaded = true;
	}
	
	private Concepts getConcepts() {
		if (getRepository() != null) {
			return (Concepts)getRepository();
		}
		return null;
	}
	
	public String getMainCategory() {
		// Recomputed on each call as the first category in the set's iteration order, or the fixed
		// default when there are none, so any value passed to the setter is replaced.
		if (categories != null && !categories.isEmpty()) {
			mainCategory = categories.iterator().next();
		}else{
			mainCategory = "Coisa";
		}
		return mainCategory;
	}
	
	public void setMainCategory(String mainCategory) {
		this.mainCategory = mainCategory;
	}

	public Set<String> categories(){
		return new HashSet<>();
	}
	
	public Set<Mention> getMentions() {
		return mentions;
	}
	
	public void setMentions(Set<Mention> mentions) {
		this.mentions = mentions;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Concept) {
			// Two concepts are equal when their ids are equal, whatever their other fields hold.
			return ((Concept)obj).getId().equals(super.getId());
		}
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return getId().hashCode();
	}
}
