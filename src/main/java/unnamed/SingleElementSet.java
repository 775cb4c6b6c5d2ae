/*
 * Represents a set of exactly one element and answers size, contains, hashing, iteration and text
 * form directly from that element.
 */
package unnamed;

import java.util.Iterator;

public final class SingleElementSet extends FixedSet {

  public final transient Object element;

  @Override
  public final boolean contains( Object target ) {
    // The element is the receiver of equals, so it must be non-null; a null target simply yields
    // false.
    boolean containsElement = this.element.equals( target );
    return containsElement;
  }

  @Override
  public final int copyIntoArray( Object[] array ) {
    // Writes only index 0 and reports one element copied, so the array needs at least one slot.
    array[ 0 ] = element;
    return 1;
  }

  @Override
  public final int hashCode() {
    // Equals the element's hash, which matches a set's sum-of-hashes rule for a single member.
    int hash = this.element.hashCode();
    return hash;
  }

  @Override
  public final Iterator iterator() {
    SingleItemIterator iterator = new SingleItemIterator( this.element );
    return iterator;
  }

  @Override
  public final int size() {
    return 1;
  }

  @Override
  public final String toString() {
    String toStringResult = this.element.toString();
    return TextJoiner.join( "[" , toStringResult , "]" );
  }


  public SingleElementSet( Object element ) {
    super( 1 );
    this.element = element;
  }

}
