/*
 * Named entity holding a Long sequence value that starts at 0 unless a value is given. Both
 * constructors pass null to the Entity constructor.
 */
package br.com.dordalia.knowledgebase.util;

import br.com.dordalia.knowledgebase.collection.Entity;

public class Counter extends Entity{

	private String name;
	private Long sequence;
	
	public Counter(String name) {
		super(null);
		this.name = name;
		this.sequence = 0L;
	}
	
	public Counter(String name, Long value) {
		super(null);
		this.name = name;
		this.sequence = value;
	}

	public String getName() {
		return name;
	}
	
	public Long getSequence() {
		return sequence;
	}
}
