package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.Arrays;
import java.util.List;

/**
 * Each instance runs one behaviour chosen by selector; a case must return what the caller of that
 * selector expects, because nothing here checks it.
 */
public final class DispatchFunction implements ArgumentCallback {
    public final int selector;

    public DispatchFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object param) {
        // Any selector above 28 falls to default, which does exactly what case 28 does.
        switch (this.selector) {
            case 0:
                // getClass() here only forces a NullPointerException on a null argument. Only one
                // wrapper level is removed, and any other object gives null.
                param.getClass();
                if (param instanceof ContextWrapper) {
                    return ((ContextWrapper)param).getBaseContext();
                }
                return null;
            case 1:
                // Also true for null, because instanceof is false for null.
                return !(param instanceof r36);
            case 2:
                // Cases 2 and 3 ignore the argument, so null is accepted.
                return eu.a;
            case 3:
                return du.a;
            case 4: {
                qd5 module = (qd5) param;
                module.getClass();
                // These modules are appended to module.e in this order before the ab9 definition
                // is registered.
                qd5[] includedModules = {rl4.a, xz1.a, cn5.a, hl0.a, zh1.a, db1.a, ja.a, ci6.a, sl4.a};
                module.e.addAll(Arrays.asList(includedModules));
                module.a(new hq7(new zc0(tj7.N, mw6.a.b(ResolvedConfig.class), null, new ServiceFactory(2), ec4.Singleton)));
                return hs8.a;
            }
            case 5:
                return param;
            case 6:
                param.getClass();
                // Cases 6, 7 and 20 only reject null and return hs8.a.
                return hs8.a;
            case 7:
                param.getClass();
                return hs8.a;
            case 8:
                param.getClass();
                e90.a0((qc1) param);
                return new ci5(true);
            case 9:
                return hs8.a;
            case 10:
                param.getClass();
                return w74.a((v74) param);
            case 11:
                ((af4) param).a();
                return hs8.a;
            case 12: {
                a76 consumer = (a76) param;
                consumer.getClass();
                // Devices with the leanback (TV) feature get a different value
                return ((Context) ThemeTokens.readLocal(consumer, rf.b)).getPackageManager().hasSystemFeature("android.software.leanback") ? ch0.b : ah0.c;
            }
            case 13:
                fi7.c((hi7) param, 0);
                return hs8.a;
            case 14:
                param.getClass();
                return ((up0) param).getId();
            case 15:
                param.getClass();
                return ((ym8) param).a;
            case 16:
                param.getClass();
                return ((ym8) param).a;
            case 17:
                param.getClass();
                return ((zm8) param).a;
            case 18:
                return hs8.a;
            case 19: {
                u46 node = (u46) param;
                node.getClass();
                // W is cleared before NodeDispatch.onNode runs, so it sees the node with W already false.
                node.W = false;
                NodeDispatch.onNode(node);
                return Boolean.FALSE;
            }
            case 20:
                param.getClass();
                return hs8.a;
            case 21: {
                qd5 module = (qd5) param;
                module.getClass();
                // Every definition in this case is a singleton under rootQualifier with no name,
                // so each type is registered once.
                ec4 singleton = ec4.Singleton;
                nw6 reflection = mw6.a;
                t08 rootQualifier = tj7.N;
                module.a(new hq7(new zc0(rootQualifier, reflection.b(CoroutineDispatchers.class), null, new ServiceFactory(11), singleton)));
                module.a(new hq7(new zc0(rootQualifier, reflection.b(il5.class), null, new w11(5), singleton)));
                module.a(new hq7(new zc0(rootQualifier, reflection.b(ContextStore.class), null, new ServiceFactory(12), singleton)));
                module.a(new hq7(new zc0(rootQualifier, reflection.b(ServerClock.class), null, new ServiceFactory(13), singleton)));
                module.a(new hq7(new zc0(rootQualifier, reflection.b(ClockAdapter.class), null, new ServiceFactory(14), singleton)));
                module.a(new hq7(new zc0(rootQualifier, reflection.b(StandaloneService.class), null, new ServiceFactory(15), singleton)));
                module.a(new hq7(new zc0(rootQualifier, reflection.b(dg8.class), null, new w11(6), singleton)));
                return hs8.a;
            }
            case 22:
                // Returns null both for null and for any object that is not cc1.
                return param instanceof cc1 ? (cc1)param : null;
            case 23: {
                qd5 module = (qd5) param;
                module.getClass();
                // Throughout the module cases, vg2 is always paired with ec4.Factory and hq7 with
                // ec4.Singleton. Keep that pairing when adding a definition.
                ec4 factory = ec4.Factory;
                nw6 reflection = mw6.a;
                t08 rootQualifier = tj7.N;
                module.a(new vg2(new zc0(rootQualifier, reflection.b(z41.class), null, new w11(7), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(es0.class), null, new w11(8), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(v92.class), null, new w11(9), factory)));
                ec4 singleton = ec4.Singleton;
                module.a(new hq7(new zc0(rootQualifier, reflection.b(i61.class), null, new yh1(0), singleton)));
                module.a(new hq7(new zc0(rootQualifier, reflection.b(ContextHelper.class), null, new ServiceFactory(22), singleton)));
                module.a(new hq7(new zc0(rootQualifier, reflection.b(ContextManager.class), null, new ServiceFactory(26), singleton)));
                module.a(new hq7(new zc0(rootQualifier, reflection.b(DataCacheStore.class), null, new ServiceFactory(27), singleton)));
                module.a(new hq7(new zc0(rootQualifier, reflection.b(LocalPreferenceStore.class), null, new ServiceFactory(28), singleton)));
                // ConfigSource, ChannelsSource, EpgSource and LiveEventsSource are each registered
                // twice, told apart only by these t08 names. The local and remote names must stay
                // distinct, and lookups must use the same strings.
                t08 localConfigSource = new t08("localConfigSource");
                module.a(new hq7(new zc0(rootQualifier, reflection.b(ConfigSource.class), localConfigSource, new ServiceFactory(29), singleton)));
                t08 remoteConfigSource = new t08("remoteConfigSource");
                module.a(new hq7(new zc0(rootQualifier, reflection.b(ConfigSource.class), remoteConfigSource, new yh1(1), singleton)));
                t08 localChannelsSource = new t08("localChannelsSource");
                module.a(new hq7(new zc0(rootQualifier, reflection.b(ChannelsSource.class), localChannelsSource, new yh1(2), singleton)));
                t08 remoteChannelsSource = new t08("remoteChannelsSource");
                module.a(new hq7(new zc0(rootQualifier, reflection.b(ChannelsSource.class), remoteChannelsSource, new yh1(3), singleton)));
                t08 localEpgSource = new t08("localEpgSource");
                module.a(new hq7(new zc0(rootQualifier, reflection.b(EpgSource.class), localEpgSource, new yh1(4), singleton)));
                t08 remoteEpgSource = new t08("remoteEpgSource");
                module.a(new hq7(new zc0(rootQualifier, reflection.b(EpgSource.class), remoteEpgSource, new yh1(5), singleton)));
                module.a(new hq7(new zc0(rootQualifier, reflection.b(ConfigRepository.class), null, new yh1(6), singleton)));
                module.a(new hq7(new zc0(rootQualifier, reflection.b(ChannelRepository.class), null, new yh1(7), singleton)));
                module.a(new hq7(new zc0(rootQualifier, reflection.b(EpgRepository.class), null, new yh1(8), singleton)));
                module.a(new hq7(new zc0(rootQualifier, reflection.b(en1.class), null, new yh1(9), singleton)));
                module.a(new hq7(new zc0(rootQualifier, reflection.b(rq1.class), null, new yh1(10), singleton)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(a08.class), null, new w11(10), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(xz7.class), null, new w11(11), factory)));
                module.a(new hq7(new zc0(rootQualifier, reflection.b(ut5.class), null, new yh1(11), singleton)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(ht4.class), null, new yh1(12), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(StreamUrlResolver.class), null, new ServiceFactory(20), factory)));
                module.a(new hq7(new zc0(rootQualifier, reflection.b(CacheRepository.class), null, new ServiceFactory(21), singleton)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(xp4.class), null, new w11(12), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(yp4.class), null, new w11(13), factory)));
                t08 localLiveEventsSource = new t08("localLiveEventsSource");
                module.a(new hq7(new zc0(rootQualifier, reflection.b(LiveEventsSource.class), localLiveEventsSource, new ServiceFactory(23), singleton)));
                t08 remoteLiveEventsSource = new t08("remoteLiveEventsSource");
                module.a(new hq7(new zc0(rootQualifier, reflection.b(LiveEventsSource.class), remoteLiveEventsSource, new ServiceFactory(24), singleton)));
                module.a(new hq7(new zc0(rootQualifier, reflection.b(LiveEventsRepository.class), null, new ServiceFactory(25), singleton)));
                return hs8.a;
            }
            case 24: {
                // The list needs an Integer at index 0 and a Float at index 1. A shorter list
                // throws IndexOutOfBoundsException, a null element throws on unboxing, and the
                // whole list is also handed to lp1.
                List list = (List) param;
                int intValue = (Integer) list.get(0);
                float floatValue = (Float) list.get(1);
                return new mp1(intValue, floatValue, new lp1(0, list));
            }
            case 25:
                fi7.e((hi7) param);
                return hs8.a;
            case 26: {
                qd5 module = (qd5) param;
                module.getClass();
                ec4 factory = ec4.Factory;
                nw6 reflection = mw6.a;
                t08 rootQualifier = tj7.N;
                // This case registers only factory definitions, each under rootQualifier with no
                // name.
                module.a(new vg2(new zc0(rootQualifier, reflection.b(li2.class), null, new w11(24), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(gi2.class), null, new wz1(4), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(o03.class), null, new wz1(5), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(b14.class), null, new wz1(6), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(ll7.class), null, new wz1(7), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(e14.class), null, new wz1(8), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(nl7.class), null, new wz1(9), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(z43.class), null, new wz1(10), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(rl7.class), null, new wz1(11), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(hr3.class), null, new w11(14), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(mt5.class), null, new w11(15), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(ol7.class), null, new w11(16), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(gt5.class), null, new w11(17), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(fl7.class), null, new w11(18), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(i03.class), null, new w11(19), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(gl7.class), null, new w11(20), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(ei2.class), null, new w11(21), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(m03.class), null, new w11(22), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(lt5.class), null, new w11(23), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(ht5.class), null, new w11(25), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(qg8.class), null, new w11(26), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(x43.class), null, new w11(27), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(ii2.class), null, new w11(28), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(k03.class), null, new w11(29), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(jt5.class), null, new wz1(0), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(v03.class), null, new wz1(1), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(ki2.class), null, new wz1(2), factory)));
                module.a(new vg2(new zc0(rootQualifier, reflection.b(nt5.class), null, new wz1(3), factory)));
                return hs8.a;
            }
            case 27:
                // Always TRUE, whatever the argument, including null.
                return Boolean.TRUE;
            case 28:
                param.getClass();
                return ((ha2) param).a();
            default:
                param.getClass();
                return ((ha2) param).a();
        }
    }
}
