/*
 * Wraps a native analyzer built from the strings config, locut and funcw and runs it on a Sentence
 * or a ListSentence batch.
 */
package edu.upc.freeling;

public class Numbers {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Numbers(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Numbers obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        freelingJNI.delete_Numbers(swigCPtr);
      }
      // Zeroed whether or not this wrapper owned the object, so a deleted wrapper passes address 0
      // from then on.
      swigCPtr = 0;
    }
  }

  public Numbers(String config, String locut, String funcw) {
    this(freelingJNI.new_Numbers(config, locut, funcw), true);
  }

  public void analyze(Sentence s) {
    freelingJNI.Numbers_analyze__SWIG_0(swigCPtr, this, Sentence.getCPtr(s), s);
  }

  public void analyze(ListSentence batch) {
    freelingJNI.Numbers_analyze__SWIG_1(swigCPtr, this, ListSentence.getCPtr(batch), batch);
  }

}
