/*
 * Holds a handle to a native tagger built from six settings and owned by this wrapper. Both
 * analyze overloads forward this handle and the argument's handle, and delete(), also reached from
 * finalize(), releases the native object once.
 */
package edu.upc.freeling;

public class RelaxTagger {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected RelaxTagger(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(RelaxTagger obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        freelingJNI.delete_RelaxTagger(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * The long handle from freelingJNI goes to the protected constructor with ownership true, so
   * delete() on this object will free it.
   */
  public RelaxTagger(String arg0, int arg1, double arg2, double arg3, boolean arg4, long arg5) {
    this(freelingJNI.new_RelaxTagger(arg0, arg1, arg2, arg3, arg4, arg5), true);
  }
  
  public void analyze(Sentence arg0) {
    freelingJNI.RelaxTagger_analyze__SWIG_0(swigCPtr, this, Sentence.getCPtr(arg0), arg0);
  }
  
  public void analyze(ListSentence arg0) {
    freelingJNI.RelaxTagger_analyze__SWIG_1(swigCPtr, this, ListSentence.getCPtr(arg0), arg0);
  }
  
}
