/*
 * A NavigableSet view over the keys of a MapBasedMultimap's sorted backing map. ceiling, floor,
 * higher and lower delegate to the map's matching key methods. Every range or descending view
 * wraps the corresponding sub-map with the same multimap, so all views share one underlying map.
 * pollFirst and pollLast remove keys through an iterator rather than through the map directly.
 */
package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

public final class NavigableKeySet extends SortedKeySet implements NavigableSet {

  public final MapBasedMultimap multimap;

  public NavigableKeySet(MapBasedMultimap multimap, NavigableMap navigableMap) {
    super(multimap, navigableMap);
    this.multimap = multimap;
  }

  @Override
  public final NavigableMap getMap() {
    // Relies on backingMap being the NavigableMap passed to the constructor.
    return (NavigableMap) ((SortedMap) this.backingMap);
  }

  @Override // java.util.NavigableSet
  public final Object ceiling(Object element) {
    // Following NavigableMap, this returns null when no key is greater than or equal to element;
    // floor, higher and lower behave the same way for their own bounds.
    return getMap().ceilingKey(element);
  }

  @Override // java.util.NavigableSet
  public final Iterator descendingIterator() {
    return ((KeySetView) descendingSet()).iterator();
  }

  @Override // java.util.NavigableSet
  public final NavigableSet descendingSet() {
    // Returns a view, not a copy: changes made through it reach the same map, and calling
    // descendingSet on it flips back to ascending order.
    return new NavigableKeySet(this.multimap, getMap().descendingMap());
  }

  @Override // java.util.NavigableSet
  public final Object floor(Object element) {
    return getMap().floorKey(element);
  }

  @Override // java.util.NavigableSet
  public final NavigableSet headSet(Object toElement, boolean inclusive) {
    return new NavigableKeySet(this.multimap, getMap().headMap(toElement, inclusive));
  }

  @Override // java.util.NavigableSet
  public final Object higher(Object element) {
    return getMap().higherKey(element);
  }

  @Override // java.util.NavigableSet
  public final Object lower(Object element) {
    return getMap().lowerKey(element);
  }

  @Override // java.util.NavigableSet
  public final Object pollFirst() {
    // Returns null on an empty set. Otherwise it takes the smallest key and removes it through the
    // iterator, so removal goes through the key set's own iterator.
    KeyIterator keyIterator = (KeyIterator) iterator();
    if (!keyIterator.hasNext()) {
      return null;
    }
    Object next = keyIterator.next();
    keyIterator.remove();
    return next;
  }

  @Override // java.util.NavigableSet
  public final Object pollLast() {
    // Works like pollFirst but over the descending view, so the largest key is the one removed.
    Iterator it = descendingIterator();
    if (!it.hasNext()) {
      return null;
    }
    Object next = it.next();
    it.remove();
    return next;
  }

  @Override // java.util.NavigableSet
  public final NavigableSet subSet(Object fromElement, boolean fromInclusive, Object toElement, boolean toInclusive) {
    return new NavigableKeySet(this.multimap, getMap().subMap(fromElement, fromInclusive, toElement, toInclusive));
  }

  @Override // java.util.NavigableSet
  public final NavigableSet tailSet(Object fromElement, boolean inclusive) {
    return new NavigableKeySet(this.multimap, getMap().tailMap(fromElement, inclusive));
  }

  @Override // java.util.NavigableSet, java.util.SortedSet
  public final SortedSet headSet(Object toElement) {
    // These SortedSet overloads keep the standard bounds: headSet excludes toElement, subSet
    // includes fromElement and excludes toElement, and tailSet includes fromElement.
    return headSet(toElement, false);
  }

  @Override // java.util.NavigableSet, java.util.SortedSet
  public final SortedSet subSet(Object fromElement, Object toElement) {
    return subSet(fromElement, true, toElement, false);
  }

  @Override // java.util.NavigableSet, java.util.SortedSet
  public final SortedSet tailSet(Object fromElement) {
    return tailSet(fromElement, true);
  }
}
