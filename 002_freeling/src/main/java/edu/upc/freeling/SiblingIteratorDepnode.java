/*
 * Wraps a native sibling iterator over dependency tree nodes and shares the GenericIteratorDepnode
 * base through an upcast handle. Constructors make an empty, copied or tree-positioned iterator,
 * each owned. The no-argument increment and decrement return non-owning wrappers, while the int
 * overloads return owned wrappers, each needing its own delete().
 */
package edu.upc.freeling;

public class SiblingIteratorDepnode extends GenericIteratorDepnode {
  private long swigCPtr;
  
  protected SiblingIteratorDepnode(long cPtr, boolean cMemoryOwn) {
    // The base gets the upcast handle with the same ownership flag; this class keeps the original
    // handle for its own calls.
    super(freelingJNI.SiblingIteratorDepnode_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(SiblingIteratorDepnode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Frees through this class's handle first and clears the inherited owner flag, then calls
   * super.delete().
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        freelingJNI.delete_SiblingIteratorDepnode(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public SiblingIteratorDepnode() {
    this(freelingJNI.new_SiblingIteratorDepnode__SWIG_0(), true);
  }
  
  public SiblingIteratorDepnode(SiblingIteratorDepnode arg0) {
    this(freelingJNI.new_SiblingIteratorDepnode__SWIG_1(SiblingIteratorDepnode.getCPtr(arg0), arg0), true);
  }
  
  public SiblingIteratorDepnode(TreeDepnode arg0) {
    // Creates an owned iterator from a TreeDepnode's handle; a null tree is passed as 0.
    this(freelingJNI.new_SiblingIteratorDepnode__SWIG_2(TreeDepnode.getCPtr(arg0), arg0), true);
  }
  
  public SiblingIteratorDepnode operator_increment() {
    // The handle returned here is wrapped with ownership false, so the result never frees it.
    return new SiblingIteratorDepnode(freelingJNI.SiblingIteratorDepnode_operator_increment__SWIG_0(swigCPtr, this), false);
  }
  
  public SiblingIteratorDepnode operator_decrement() {
    return new SiblingIteratorDepnode(freelingJNI.SiblingIteratorDepnode_operator_decrement__SWIG_0(swigCPtr, this), false);
  }
  
  public SiblingIteratorDepnode operator_increment(int arg0) {
    // The int overload's result is marked as owned, so its delete() or finalize() frees that
    // native iterator.
    return new SiblingIteratorDepnode(freelingJNI.SiblingIteratorDepnode_operator_increment__SWIG_1(swigCPtr, this, arg0), true);
  }
  
  public SiblingIteratorDepnode operator_decrement(int arg0) {
    return new SiblingIteratorDepnode(freelingJNI.SiblingIteratorDepnode_operator_decrement__SWIG_1(swigCPtr, this, arg0), true);
  }
  
}
