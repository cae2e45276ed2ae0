package br.com.dordalia.knowledgebase.collection;

/**
 * Something stored in a repository. It is managed once the repository gives it an id, and then
 * its fields may load lazily from there.
 */
public abstract class Entity {

	String id;
	Repository<?> repository;
	protected boolean loaded;

	public Entity() {}

	public Entity(Repository<?> repository) {
		this.repository = repository;
	}

	public String getId() {
		return id;
	}

	public Repository<?> getRepository() {
		return repository;
	}

	/**
	 * Only Repository.setId assigns both fields, and only it can, since they are package-private.
	 */
	public boolean isManaged() {
		return repository != null && id != null;
	}
}
