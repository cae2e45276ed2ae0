/*
 * Wraps a native analyzer created from a path and runs it on one Sentence or a ListSentence batch;
 * delete() frees the native object at most once.
 */
package edu.upc.freeling;

public class Nec {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Nec(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Nec obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the native free so a later delete() or finalize() cannot free the same
        // object again.
        swigCMemOwn = false;
        freelingJNI.delete_Nec(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Nec(String path) {
    this(freelingJNI.new_Nec(path), true);
  }

  public void analyze(Sentence s) {
    freelingJNI.Nec_analyze__SWIG_0(swigCPtr, this, Sentence.getCPtr(s), s);
  }

  public void analyze(ListSentence batch) {
    freelingJNI.Nec_analyze__SWIG_1(swigCPtr, this, ListSentence.getCPtr(batch), batch);
  }

}
