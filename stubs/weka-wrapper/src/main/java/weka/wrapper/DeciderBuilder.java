package weka.wrapper;

import java.util.ArrayList;
import java.util.Arrays;

import weka.core.Attribute;
import weka.core.Instances;

/**
 * Replacement for the weka.wrapper library, which no package registry serves: builds a Decider
 * whose header has one numeric attribute per constant of the enum, in order, then the class
 * attribute.
 */
public class DeciderBuilder<A extends Enum<A>, C> {

	private final String name;
	private final Class<A> attributes;
	private Attribute classAttribute;

	public DeciderBuilder(String name, Class<A> attributes) {
		this.name = name;
		this.attributes = attributes;
	}

	public DeciderBuilder<A, C> setDefaultAttributeTypeNumeric() {
		return this;
	}

	public DeciderBuilder<A, C> setClassAttributeTypeBoolean(String className) {
		classAttribute = new Attribute(className, Arrays.asList("false", "true"));
		return this;
	}

	public Decider<A, C> build() {
		ArrayList<Attribute> header = new ArrayList<Attribute>();
		for (A attribute : attributes.getEnumConstants()) {
			header.add(new Attribute(attribute.name()));
		}
		header.add(classAttribute);
		Instances dataset = new Instances(name, header, 0);
		dataset.setClassIndex(header.size() - 1);
		return new Decider<A, C>(dataset);
	}
}
