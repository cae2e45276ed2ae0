/*
 * Wraps a native analyzer created from a path; analyze forwards a Sentence or a ListSentence batch
 * to it together with the stored native address.
 */
package edu.upc.freeling;

public class Punts {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Punts(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Punts obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        freelingJNI.delete_Punts(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Punts(String path) {
    // The new wrapper owns the native object, so delete() or the finalizer frees it at most once.
    this(freelingJNI.new_Punts(path), true);
  }

  public void analyze(Sentence s) {
    freelingJNI.Punts_analyze__SWIG_0(swigCPtr, this, Sentence.getCPtr(s), s);
  }

  public void analyze(ListSentence batch) {
    freelingJNI.Punts_analyze__SWIG_1(swigCPtr, this, ListSentence.getCPtr(batch), batch);
  }

}
