/*
 * SerialDescriptor that forwards most queries to a descriptor built lazily by the given
 * initializer. Nothing is resolved at construction. The first forwarding call goes through
 * getDelegate, which makes LazyValue produce the real descriptor, and later calls reuse it.
 * isInline, isNullable and getAnnotations return fixed answers without touching the delegate, so
 * they never trigger that resolution.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public final class DelegatingDescriptor implements SerialDescriptor {
	public final LazyValue lazyDelegate;
	public DelegatingDescriptor(final ActionCallbacks initializer) {
		this.lazyDelegate = new LazyValue(initializer);
	}

	@Override
	public final String getSerialName() {
		return this.getDelegate().getSerialName();
	}

	@Override
	public final SerialKind getKind() {
		return this.getDelegate().getKind();
	}

	@Override
	public final int getElementsCount() {
		return this.getDelegate().getElementsCount();
	}

	@Override
	public final boolean isElementOptional(final int n) {
		return this.getDelegate().isElementOptional(n);
	}

	@Override
	public final int getElementIndex(final String s) {
		return this.getDelegate().getElementIndex(s);
	}

	@Override
	public final String getElementName(final int n) {
		return this.getDelegate().getElementName(n);
	}

	@Override
	public final boolean isInline() {
		// Fixed false answers here do not depend on the delegate's own flags.
		return false;
	}

	@Override
	public final boolean isNullable() {
		return false;
	}

	@Override
	public final SerialDescriptor getElementDescriptor(final int n) {
		return this.getDelegate().getElementDescriptor(n);
	}

	@Override
	public final List getAnnotations() {
		// Class-level annotations are always empty, whatever the delegate declares.
		return EmptyList.INSTANCE;
	}

	@Override
	public final List getElementAnnotations(final int n) {
		return this.getDelegate().getElementAnnotations(n);
	}

	public final SerialDescriptor getDelegate() {
		// The value is cast to SerialDescriptor, so the initializer must yield one or this cast
		// fails.
		return (SerialDescriptor)this.lazyDelegate.getValue();
	}
}
