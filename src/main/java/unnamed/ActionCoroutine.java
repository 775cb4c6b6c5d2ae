/*
 * Runs one of four small one-shot actions as a two-argument suspend lambda, picked by id: 0 resets
 * a toggle target when switched off, 1 refreshes a control panel when enabled, 2 opens or closes
 * the terms dialog and logs it, and 3 starts a store purchase flow when switched off. A call to
 * invoke builds a fresh instance through create, carrying the id, the target and the enabled flag,
 * then runs invokeSuspend on it once. No branch ever returns COROUTINE_SUSPENDED. Each branch
 * passes the incoming result to ResultThrower.throwOnFailure before acting and ends by returning
 * Unit.
 */
package unnamed;

import com.sollevel.app.MainActivity;

import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ActionCoroutine extends SuspendLambda implements ComposableFunction {

  /**
   * Selects the action. Ids 0 and 3 take a Boolean as the first invoke argument and any other id
   * takes a CoroutineScope. Any id above 2 runs the purchase branch.
   */
  public final int id;
  /**
   * For ids 0 and 3 this is the Boolean passed to invoke. For ids 1 and 2, create copies it from
   * the instance that invoke was called on.
   */
  public boolean enabled;
  /**
   * Cast per id: ToggleTarget for 0, ControlPanel for 1, SettingsViewModel for 2 and MainActivity
   * otherwise.
   */
  public final Object target;

  @Override
  public final Object invoke(Object p0, Object p1) {
    int id = this.id;
    Unit unit = Unit.INSTANCE;
    switch( id ) {
      case 0:
      case 3:
        Boolean isChecked = (Boolean) p0;
        // Unboxing throws a NullPointerException on a null argument before any coroutine is
        // created.
        isChecked.booleanValue();
        ActionCoroutine continuation = (ActionCoroutine) create( isChecked, (Continuation) p1 );
        continuation.invokeSuspend( unit );
        return unit;
      default:
        // Ids 1 and 2 ignore the scope, because create keeps their enabled flag from this
        // instance.
        ActionCoroutine continuation1 = (ActionCoroutine) create( (CoroutineScope) p0, (Continuation) p1 );
        continuation1.invokeSuspend( unit );
        return unit;
    }
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    int id = this.id;
    Object psOpts = this.target;
    switch( id ) {
      case 0: {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultThrower.throwOnFailure( $result );
        // The reset happens only when the toggle value is false; switching on does nothing here.
        if( !this.enabled ) {
          ((ToggleTarget) psOpts).reset();
        }
        return Unit.INSTANCE;
      }
      case 1: {
        ResultThrower.throwOnFailure( $result );
        if( this.enabled ) {
          ControlPanel.refresh( (ControlPanel) psOpts );
        }
        return Unit.INSTANCE;
      }
      case 2: {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultThrower.throwOnFailure( $result );
        boolean enabled = this.enabled;
        SettingsViewModel screen = (SettingsViewModel) psOpts;
        if( enabled ) {
          // Reads the current settings snapshot on every run, so changed terms appear the next
          // time the dialog opens.
          DocumentTexts terms = ((SettingsRepository) screen.settingsRepository).current().terms;
          String html = terms.html;
          // Falls back to the bundled terms when none are configured
          String content = html.length() == 0
              ? "\n        <!DOCTYPE html>\n        <html lang=\"en\">\n        <body>\n            <h1>Terms of Use - BU</h1>\n            <p>Welcome to <strong>TV Lite</strong>. By using this app, you agree to the following terms. Please read them carefully.</p>\n        \n            <br/>\n        \n            <section>\n                <h2>Disclaimer</h2>\n                <p>TV Lite provides access to publicly available channels distributed by their providers. The app does not host or stream any content and has no control over channel availability or geo-restrictions, which may vary based on your location. The developer has no affiliation or connection with any channel or provider, ensuring full independence from their operations.</p>\n            </section>\n            \n            <br/>\n        \n            <section>\n                <h2>Application Distribution</h2>\n                <p>This app is distributed free of charge through authorized platforms like the Google Play Store. No subscription or payment is required to use the app. It is intended solely for personal, non-commercial use.</p>\n            </section>\n            \n            <br/>\n        \n            <section>\n                <h2>No Liability</h2>\n                <p>The developer is not responsible for issues arising from channel availability, geo-blocking, or content changes made by providers. Users assume all responsibility for ensuring lawful use of the app. If a channel provider requests removal of their content, the app will comply upon receiving valid communication.</p>\n            </section>\n        \n            <section>\n                <h2>Use of the App</h2>\n                <p>TV Lite must be used in compliance with applicable laws. Users are prohibited from modifying, redistributing, or reproducing any channel content in violation of provider rights. Responsibility for lawful use lies solely with the user.</p>\n            </section>\n            \n            <br/>\n        \n            <section>\n                <h2>Acceptance of Terms</h2>\n                <p>By installing or using TV Lite, you acknowledge that you have read, understood, and agreed to these terms. If you do not agree, uninstall the app immediately. These terms may be updated without prior notice, and continued use of the app constitutes acceptance of any changes.</p>\n            </section>\n            \n            <br/>\n        \n            <section>\n                <h2>Contact Information</h2>\n                <p>If you have questions or wish to request content removal, contact us at <a href=\"mailto:support@mail.example\">support@mail.example</a>.</p>\n            </section>\n        </body>\n        </html>\n\n\n        "
              : html;
          String title = terms.title;
          String acceptText = terms.acceptText;
          String declineText = terms.declineText;
          // The body is the configured HTML or the bundled fallback. The title and button texts
          // always come from the repository, even when the fallback body is used.
          TermsDialogState dialogState = new TermsDialogState( content, title, acceptText, declineText );
          // Update code 22 carries the dialog state and code 21 carries none;
          // SettingsViewModel.update interprets both codes.
          screen.update( new StateUpdate( 22, dialogState ) );
        } else {
          screen.update( new StateUpdate( 21 ) );
        }
        ViewActionLogger analytics = screen.analytics;
        AppAction action = AppAction.TERMS_OF_USE;
        // Logged on both paths, so opening and closing the dialog each record terms_of_use as the
        // action_type value of a generic_actions event.
        analytics.log( new AnalyticsEvent( "generic_actions", "action_type", action.getActionName(), null ) );
        return Unit.INSTANCE;
      }
      default: {
        boolean enabled = this.enabled;
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultThrower.throwOnFailure( $result );
        // The purchase flow starts only when the Boolean passed to invoke was false.
        if( enabled == false ) {
          MainActivity activity = (MainActivity) psOpts;
          // The billing manager is fetched from the activity's lazy holder rather than kept by
          // this coroutine.
          BillingManager paymentStateMachine = (BillingManager) activity.paymentStateLazy.getValue();
          // The same success callback is handed to both the result listener and the error listener
          // built below.
          ActivityCallback onSuccess = new ActivityCallback( 7, activity );

          ParamsBuilder builder = new ParamsBuilder( activity, 4 );
          ((ArrayList) builder.items).add( "" );
          // The built product parameters are wrapped in ParamsWrapper and then in LaunchParams,
          // which both the client and the launch task receive.
          ProductParams billingParams = builder.build();
          ParamsWrapper purchaseParams = new ParamsWrapper( 7, false );
          purchaseParams.params = billingParams;
          LaunchParams launchParams = new LaunchParams( purchaseParams );
          StoreClient dispatcher = paymentStateMachine.client;
          ResultListener flowListener = new ResultListener( 5, activity, onSuccess );
          ErrorListener errorCallback = new ErrorListener( 4, onSuccess );
          // The started flag is set under the client's lock, and the pending parameters and a
          // launch timestamp are recorded, all before the task goes to the executor, so they are
          // in place when the worker runs it.
          synchronized (dispatcher.lock) { dispatcher.flowStarted = true; }
          dispatcher.pendingParams = launchParams;
          ((Queue) dispatcher.metrics.timestamps.get()).add( System.currentTimeMillis() );
          TaskRunner executor = dispatcher.worker;
          // The task runs on the executor held by the client's worker, not on the calling thread.
          // Its outcome is delivered through flowListener and errorCallback.
          LaunchTask actionBuffer = new LaunchTask( executor, activity, launchParams, flowListener, errorCallback, 9, false );
          ((Executor) executor.executor).execute( actionBuffer );
        }
        return Unit.INSTANCE;
      }
    }
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    int id = this.id;
    Object panel = this.target;
    switch( id ) {
      case 0:
        ToggleTarget switch0 = (ToggleTarget) panel;
        ActionCoroutine toggleAction = new ActionCoroutine( switch0, continuation, 0 );
        toggleAction.enabled = ((Boolean) value).booleanValue();
        return toggleAction;
      case 1:
        boolean z = this.enabled;
        return new ActionCoroutine( 1, (ControlPanel) panel, continuation, z );
      case 2:
        boolean showTerms = this.enabled;
        return new ActionCoroutine( 2, (SettingsViewModel) panel, continuation, showTerms );
      default:
        MainActivity activity = (MainActivity) panel;
        ActionCoroutine action = new ActionCoroutine( activity, continuation, 3 );
        action.enabled = ((Boolean) value).booleanValue();
        return action;
    }
  }

  /**
   * Used for ids 1 and 2, which need the flag at construction.
   */
  public ActionCoroutine( int id, Object panel, Continuation continuation, boolean enabled ) {
    // Arity 2 matches the two arguments that invoke receives.
    super( 2, continuation );
    this.id = id;
    this.enabled = enabled;
    this.target = panel;
  }

  /**
   * Leaves enabled false; create sets it afterwards for ids 0 and 3.
   */
  public ActionCoroutine(Object panel, Continuation continuation, int id) {
    super( 2, continuation );
    this.id = id;
    this.target = panel;
  }
  
}
