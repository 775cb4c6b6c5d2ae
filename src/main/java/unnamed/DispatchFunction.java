/*
 * Implements ArgumentCallback as one class whose behaviour is picked by the selector given to the
 * constructor, and every invoke call switches on it. Any selector outside 0 to 27, negative ones
 * included, takes the default branch, which does exactly what 28 does. Selectors 4, 21, 23 and 26
 * take a Koin Module and register dependency definitions in it. Each definition is built from the
 * root scope qualifier, a Kotlin class, an optional string qualifier, a numbered builder object
 * and a Kind, and these selectors return Unit.INSTANCE. The other selectors are one-step adapters:
 * casts, field reads, null checks, constant results or a single call on the argument. No state is
 * kept between calls beyond the final selector.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

import java.util.Arrays;
import java.util.List;

public final class DispatchFunction implements ArgumentCallback {
    /**
     * Fixed at construction and read on every invoke call, so one instance always takes the same
     * branch.
     */
    public final int selector;

    public DispatchFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object param) {
        // param.getClass() is used only to throw NullPointerException on a null argument before
        // any cast. Cases that never dereference the argument (1, 2, 3, 5, 9, 18, 22 and 27)
        // accept null.
        switch (this.selector) {
            case 0:
                param.getClass();
                if (param instanceof ContextWrapper) {
                    // Unwraps one level only. Any other object, including a Context that is not a
                    // ContextWrapper, yields null rather than itself.
                    return ((ContextWrapper)param).getBaseContext();
                }
                return null;
            case 1:
                // Returns an autoboxed Boolean: true for null or for any object that is not an
                // r36, false otherwise.
                return !(param instanceof r36);
            case 2:
                // Ignores the argument and returns a static field; case 3 does the same with a
                // field of another class.
                return eu.a;
            case 3:
                return du.a;
            case 4: {
                Module module = (Module) param;
                module.getClass();
                // These modules are included in this order before the ResolvedConfig definition
                // is registered.
                Module[] includedModules = {
                    CoreModule.module, DataModule.module, FactoryModule.module, ServicesModule.module, LauncherModule.module,
                    HomeModule.module, SearchModule.module, PlayerModule.module, VideoPlayerModule.module,
                };
                module.includes(Arrays.asList(includedModules));
                // ResolvedConfig is registered as an unqualified singleton under the root scope,
                // built by ServiceFactory(2). Koin's SingleInstanceFactory creates it on first
                // lookup and hands the same object to every later lookup.
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), JvmClassMappingKt.getKotlinClass(ResolvedConfig.class), null, new ServiceFactory(2), Kind.Singleton).bean));
                return Unit.INSTANCE;
            }
            case 5:
                // Identity: the argument comes back unchanged, null included.
                return param;
            case 6:
                param.getClass();
                // Cases 6, 7 and 20 only reject null and return Unit.INSTANCE.
                return Unit.INSTANCE;
            case 7:
                param.getClass();
                return Unit.INSTANCE;
            case 8:
                param.getClass();
                // The argument is passed to e90.a0 first, and a new ci5 built with true is
                // returned afterwards, so the ci5 is only created when that call does not throw.
                e90.a0((qc1) param);
                return new ci5(true);
            case 9:
                return Unit.INSTANCE;
            case 10:
                param.getClass();
                // The result is whatever w74.a returns for the argument cast to v74; a non-v74
                // argument throws ClassCastException.
                return w74.a((v74) param);
            case 11:
                ((af4) param).a();
                return Unit.INSTANCE;
            case 12: {
                // The argument must be a LocalMap, and the value ThemeTokens.readLocal returns for
                // ThemeKeys.CONTEXT_KEY must be a Context or the cast throws. The feature check
                // runs again on every call because nothing is cached here.
                LocalMap consumer = (LocalMap) param;
                consumer.getClass();
                // Devices with the leanback (TV) feature get a different value
                return ((Context) ThemeTokens.readLocal(consumer, ThemeKeys.CONTEXT_KEY)).getPackageManager().hasSystemFeature("android.software.leanback") ? TvDeviceValue.INSTANCE : OtherDeviceValue.INSTANCE;
            }
            case 13:
                // Passes 0 as the second argument. Case 25 calls fi7.e on the same argument type
                // instead, and neither case checks for null first.
                fi7.c((hi7) param, 0);
                return Unit.INSTANCE;
            case 14:
                param.getClass();
                // Returns getId() of the argument; a non-HasId argument throws ClassCastException.
                return ((HasId) param).getId();
            case 15:
                param.getClass();
                // Cases 15 and 16 are identical and both read field a of ym8; case 17 reads field
                // a of zm8.
                return ((ym8) param).a;
            case 16:
                param.getClass();
                return ((ym8) param).a;
            case 17:
                param.getClass();
                return ((zm8) param).a;
            case 18:
                return Unit.INSTANCE;
            case 19: {
                u46 node = (u46) param;
                node.getClass();
                // W is cleared before NodeDispatch.onNode runs, so it sees the node with W already false.
                node.W = false;
                NodeDispatch.onNode(node);
                // The result is Boolean.FALSE whatever NodeDispatch.onNode did, unless that call
                // throws.
                return Boolean.FALSE;
            }
            case 20:
                param.getClass();
                return Unit.INSTANCE;
            case 21: {
                Module module = (Module) param;
                module.getClass();
                // Registers seven singletons under the root scope with no name qualifier, so each
                // class resolves to one shared instance. The builders mix ServiceFactory 11 to 15
                // with OpaqueDefinitions 5 and 6.
                Kind singleton = Kind.Singleton;
                StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(CoroutineDispatchers.class), null, new ServiceFactory(11), singleton).bean));
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(il5.class), null, new OpaqueDefinitions(5), singleton).bean));
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(ContextStore.class), null, new ServiceFactory(12), singleton).bean));
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(ServerClock.class), null, new ServiceFactory(13), singleton).bean));
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(ClockAdapter.class), null, new ServiceFactory(14), singleton).bean));
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(StandaloneService.class), null, new ServiceFactory(15), singleton).bean));
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(dg8.class), null, new OpaqueDefinitions(6), singleton).bean));
                return Unit.INSTANCE;
            }
            case 22:
                // Returns the argument typed as cc1 when it is one, otherwise null; a null
                // argument also yields null.
                return param instanceof cc1 ? (cc1)param : null;
            case 23: {
                Module module = (Module) param;
                module.getClass();
                // Throughout the module cases, FactoryInstanceFactory is always paired with
                // Kind.Factory and SingleInstanceFactory with Kind.Singleton. Keep that pairing when
                // adding a definition.
                Kind factory = Kind.Factory;
                StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                // The first three types are factories, so every lookup of z41, es0 or v92 builds a
                // new instance through OpaqueDefinitions 7 to 9.
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(z41.class), null, new OpaqueDefinitions(7), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(es0.class), null, new OpaqueDefinitions(8), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(v92.class), null, new OpaqueDefinitions(9), factory).bean));
                Kind singleton = Kind.Singleton;
                // From here the kind switches to singletons, so i61 and the context, cache and
                // preference stores each get one instance shared by all lookups.
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(i61.class), null, new DataDefinitions(0), singleton).bean));
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(ContextHelper.class), null, new ServiceFactory(22), singleton).bean));
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(ContextManager.class), null, new ServiceFactory(26), singleton).bean));
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(DataCacheStore.class), null, new ServiceFactory(27), singleton).bean));
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(LocalPreferenceStore.class), null, new ServiceFactory(28), singleton).bean));
                // ConfigSource, ChannelsSource, EpgSource and LiveEventsSource are each registered
                // twice, told apart only by these qualifier names. The local and remote names must stay
                // distinct, and lookups must use the same strings.
                StringQualifier localConfigSource = new StringQualifier("localConfigSource");
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(ConfigSource.class), localConfigSource, new ServiceFactory(29), singleton).bean));
                StringQualifier remoteConfigSource = new StringQualifier("remoteConfigSource");
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(ConfigSource.class), remoteConfigSource, new DataDefinitions(1), singleton).bean));
                StringQualifier localChannelsSource = new StringQualifier("localChannelsSource");
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(ChannelsSource.class), localChannelsSource, new DataDefinitions(2), singleton).bean));
                StringQualifier remoteChannelsSource = new StringQualifier("remoteChannelsSource");
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(ChannelsSource.class), remoteChannelsSource, new DataDefinitions(3), singleton).bean));
                StringQualifier localEpgSource = new StringQualifier("localEpgSource");
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(EpgSource.class), localEpgSource, new DataDefinitions(4), singleton).bean));
                StringQualifier remoteEpgSource = new StringQualifier("remoteEpgSource");
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(EpgSource.class), remoteEpgSource, new DataDefinitions(5), singleton).bean));
                // The three repositories are unqualified singletons built by DataDefinitions 6 to
                // 8, so a lookup of them needs no name.
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(ConfigRepository.class), null, new DataDefinitions(6), singleton).bean));
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(ChannelRepository.class), null, new DataDefinitions(7), singleton).bean));
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(EpgRepository.class), null, new DataDefinitions(8), singleton).bean));
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(en1.class), null, new DataDefinitions(9), singleton).bean));
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(rq1.class), null, new DataDefinitions(10), singleton).bean));
                // a08 and xz7 are factories placed between singleton groups. Each definition's own
                // kind, not its position in this case, decides whether its instance is shared.
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(a08.class), null, new OpaqueDefinitions(10), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(xz7.class), null, new OpaqueDefinitions(11), factory).bean));
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(ut5.class), null, new DataDefinitions(11), singleton).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(ht4.class), null, new DataDefinitions(12), factory).bean));
                // StreamUrlResolver is a factory, so every lookup gets a new resolver, while
                // CacheRepository on the next line is a singleton shared by all lookups.
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(StreamUrlResolver.class), null, new ServiceFactory(20), factory).bean));
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(CacheRepository.class), null, new ServiceFactory(21), singleton).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(xp4.class), null, new OpaqueDefinitions(12), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(yp4.class), null, new OpaqueDefinitions(13), factory).bean));
                StringQualifier localLiveEventsSource = new StringQualifier("localLiveEventsSource");
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(LiveEventsSource.class), localLiveEventsSource, new ServiceFactory(23), singleton).bean));
                StringQualifier remoteLiveEventsSource = new StringQualifier("remoteLiveEventsSource");
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(LiveEventsSource.class), remoteLiveEventsSource, new ServiceFactory(24), singleton).bean));
                // LiveEventsRepository is unqualified, unlike the two LiveEventsSource definitions
                // before it, so it is looked up by class alone.
                module.indexPrimaryType(new SingleInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(LiveEventsRepository.class), null, new ServiceFactory(25), singleton).bean));
                return Unit.INSTANCE;
            }
            case 24: {
                // Expects a list with an Integer at index 0 and a Float at index 1. A shorter list
                // throws IndexOutOfBoundsException, other element types throw ClassCastException,
                // and a null element throws NullPointerException on unboxing. For example, [3,
                // 0.5f] gives mp1(3, 0.5f, lp1(0, that list)).
                List list = (List) param;
                int intValue = (Integer) list.get(0);
                float floatValue = (Float) list.get(1);
                // The full list, not just its first two elements, goes into the lp1, so elements
                // past index 1 still reach mp1 through it.
                return new mp1(intValue, floatValue, new lp1(0, list));
            }
            case 25:
                fi7.e((hi7) param);
                return Unit.INSTANCE;
            case 26: {
                Module module = (Module) param;
                module.getClass();
                // All 28 definitions here are unqualified factories under the root scope, so every
                // lookup of these classes builds a new instance. The builders are
                // OpaqueDefinitions 14 to 29 and FactoryModuleDefinitions 0 to 11.
                Kind factory = Kind.Factory;
                StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                // Builder numbers do not follow registration order (24 comes first, 4 to 11 next,
                // 0 to 3 last). Only the number passed on each line ties a class to its builder.
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(li2.class), null, new OpaqueDefinitions(24), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(gi2.class), null, new FactoryModuleDefinitions(4), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(o03.class), null, new FactoryModuleDefinitions(5), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(b14.class), null, new FactoryModuleDefinitions(6), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(ll7.class), null, new FactoryModuleDefinitions(7), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(e14.class), null, new FactoryModuleDefinitions(8), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(nl7.class), null, new FactoryModuleDefinitions(9), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(z43.class), null, new FactoryModuleDefinitions(10), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(rl7.class), null, new FactoryModuleDefinitions(11), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(hr3.class), null, new OpaqueDefinitions(14), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(mt5.class), null, new OpaqueDefinitions(15), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(ol7.class), null, new OpaqueDefinitions(16), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(gt5.class), null, new OpaqueDefinitions(17), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(fl7.class), null, new OpaqueDefinitions(18), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(i03.class), null, new OpaqueDefinitions(19), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(gl7.class), null, new OpaqueDefinitions(20), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(ei2.class), null, new OpaqueDefinitions(21), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(m03.class), null, new OpaqueDefinitions(22), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(lt5.class), null, new OpaqueDefinitions(23), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(ht5.class), null, new OpaqueDefinitions(25), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(qg8.class), null, new OpaqueDefinitions(26), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(x43.class), null, new OpaqueDefinitions(27), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(ii2.class), null, new OpaqueDefinitions(28), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(k03.class), null, new OpaqueDefinitions(29), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(jt5.class), null, new FactoryModuleDefinitions(0), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(v03.class), null, new FactoryModuleDefinitions(1), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(ki2.class), null, new FactoryModuleDefinitions(2), factory).bean));
                module.indexPrimaryType(new FactoryInstanceFactory<>(new DependencyDefinition(rootQualifier, JvmClassMappingKt.getKotlinClass(nt5.class), null, new FactoryModuleDefinitions(3), factory).bean));
                return Unit.INSTANCE;
            }
            case 27:
                // Ignores the argument, including null, and returns true.
                return Boolean.TRUE;
            case 28:
                param.getClass();
                return ((ha2) param).a();
            default:
                // Every selector with no case of its own, including negative values, lands here
                // and behaves exactly like 28: a null check, a cast to ha2, then the result of
                // a().
                param.getClass();
                return ((ha2) param).a();
        }
    }
}
