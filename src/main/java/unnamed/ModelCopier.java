/*
 * Returns a copy of a view state whose third flag records whether the captured state is an
 * ActiveState. Id 0 copies a MainViewState and any other id copies a DetailViewState.
 */
package unnamed;

public final class ModelCopier implements OneArgFunction {

  public final int id;
  public final Object state;

  public ModelCopier(int id, Object state) {
    this.id = id;
    this.state = state;
  }

  @Override
  public final Object invoke(Object p0) {
    int id = this.id;
    Object state = this.state;
    switch( id ) {
      case 0:
        MainViewState viewState = (MainViewState) p0;
        // The state is captured at construction, so the flag reflects that object, not anything
        // carried by p0.
        return MainViewState.copy(viewState, false, false, ( state instanceof ActiveState ), false, null, null, null, null, false, null, null, null, null, null, null, false, null, 1048570);
      default:
        DetailViewState detailState = (DetailViewState) p0;
        return DetailViewState.copy(detailState, false, false, ( state instanceof ActiveState ), false, null, null, null, 0, false, null, null, false, null, null, null, null, null, null, false, false, 2097146);
    }
  }
}
