package weka.wrapper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import weka.classifiers.Classifier;
import weka.core.DenseInstance;
import weka.core.Instance;
import weka.core.Instances;
import weka.core.SerializationHelper;

/**
 * Replacement for the weka.wrapper library, which no package registry serves: a Weka classifier
 * saved by Weka, asked for the distribution of the class over an instance of its header.
 */
public class Decider<A extends Enum<A>, C> {

	private final Instances dataset;
	private Classifier classifier;

	Decider(Instances dataset) {
		this.dataset = dataset;
	}

	public void load(File model) throws Exception {
		classifier = (Classifier) SerializationHelper.read(model.getPath());
	}

	public InstanceBuilder getInstanceBuilder() {
		return new InstanceBuilder();
	}

	/**
	 * The probability of each class value; the values of a boolean class are keyed by Boolean.
	 */
	@SuppressWarnings("unchecked")
	public Map<C, Double> getDecisionDistribution(Instance instance) throws Exception {
		double[] distribution = classifier.distributionForInstance(instance);
		Map<C, Double> decisions = new HashMap<C, Double>();
		for (int i = 0; i < distribution.length; i++) {
			decisions.put((C) Boolean.valueOf(dataset.classAttribute().value(i)), distribution[i]);
		}
		return decisions;
	}

	public class InstanceBuilder {

		private final Instance instance = new DenseInstance(dataset.numAttributes());

		InstanceBuilder() {
			instance.setDataset(dataset);
		}

		public InstanceBuilder setAttribute(A attribute, double value) {
			instance.setValue(attribute.ordinal(), value);
			return this;
		}

		public Instance build() {
			return instance;
		}
	}
}
