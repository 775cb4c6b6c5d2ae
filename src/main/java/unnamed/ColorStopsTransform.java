/*
 * Adapts a two-argument call into GradientFactory.buildBrush. The first argument is cast to
 * SizeValue and the second is converted to float. Id 0 passes true and any other id passes false,
 * always with the same color stops.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ColorStopsTransform extends Lambda<Object> implements ComposableFunction {

  public final int id;
  public final ColorStop[] colorStops;

  @Override
  public final Object invoke(Object p0, Object p1) {
    int id = this.id;
    ColorStop[] colorStops = this.colorStops;
    switch( id ) {
      case 0:
        return GradientFactory.buildBrush( (SizeValue) p0, true, colorStops, ((Number) p1).floatValue() );
      default:
        return GradientFactory.buildBrush( (SizeValue) p0, false, colorStops, ((Number) p1).floatValue() );
    }
  }

  public ColorStopsTransform(ColorStop[] colorStops, int id) {
    super( 2 );
    this.id = id;
    this.colorStops = colorStops;
  }
  
}
