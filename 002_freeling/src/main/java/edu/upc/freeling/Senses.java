/*
 * Holds an owned handle to a native analyzer made from one string. Both analyze overloads pass
 * this handle and the argument's handle on, returning nothing; delete() frees the native object
 * once, even if finalize() also calls it.
 */
package edu.upc.freeling;

public class Senses {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected Senses(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(Senses obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        freelingJNI.delete_Senses(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public Senses(String arg0) {
    this(freelingJNI.new_Senses(arg0), true);
  }
  
  public void analyze(Sentence arg0) {
    freelingJNI.Senses_analyze__SWIG_0(swigCPtr, this, Sentence.getCPtr(arg0), arg0);
  }
  
  public void analyze(ListSentence arg0) {
    freelingJNI.Senses_analyze__SWIG_1(swigCPtr, this, ListSentence.getCPtr(arg0), arg0);
  }
  
}
