/*
 * Declares the wire contract and call plumbing for the talvivel.Backtester service: thirty-one
 * request/response calls, each described by a MethodDescriptor that its getter builds on first use
 * and keeps in a volatile static field. Clients wrap a Channel in one of three stubs (observer
 * callback, blocking, or ListenableFuture), and each stub method fetches the matching descriptor
 * and passes the request to a ClientCalls helper. Servers hand an AsyncService to bindService,
 * which pairs each descriptor with a MethodHandlers whose integer id routes the decoded request to
 * the right service method. The method getters, getServiceDescriptor, bindService and the id
 * switch must all name the same thirty-one methods, because the server definition is checked
 * against the service descriptor when it is built.
 */
package talvivel;

import com.google.common.util.concurrent.ListenableFuture;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

import io.grpc.protobuf.lite.ProtoLiteUtils;

/**
 * Client stubs and server binding for the talvivel.Backtester gRPC service. Every RPC here is unary:
 * one request message in, one response message out.
 */
@GrpcGenerated
public final class BacktesterGrpc {

  /**
   * Private and never called, so the class serves only as a holder for its static members and
   * nested types.
   */
  private BacktesterGrpc() {}

  public static final String SERVICE_NAME = "talvivel.Backtester";

  /**
   * Holds the ApplyStrategyPermission descriptor once built, null before that. It is volatile so
   * that a thread reading a non-null value also sees every setting the builder applied, which is
   * what makes the unlocked first read in the getter sound.
   */
  private static volatile MethodDescriptor<Talvivel.Request,
      Talvivel.Response> getApplyStrategyPermissionMethod;

  /**
   * Returns the one shared descriptor for ApplyStrategyPermission, building it on the first call.
   * The annotation repeats the name, types and call kind for annotation processing, so a change to
   * the request or response type has to be made here, in the builder below, in the field type and
   * in every stub that uses the descriptor.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ApplyStrategyPermission",
      requestType = Talvivel.Request.class,
      responseType = Talvivel.Response.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.Request,
      Talvivel.Response> getApplyStrategyPermissionMethod() {
    // The local copy lets the fast path read the volatile field just once: when the descriptor
    // already exists the method performs one volatile read and returns that value.
    MethodDescriptor<Talvivel.Request, Talvivel.Response> getApplyStrategyPermissionMethod;
    // First check, taken without the lock; once the descriptor exists every later call ends here
    // and never contends for the class monitor.
    if ((getApplyStrategyPermissionMethod = BacktesterGrpc.getApplyStrategyPermissionMethod) == null) {
      // The lock is the class object, shared by every descriptor getter and by
      // getServiceDescriptor, so at most one descriptor is being built at any moment.
      // getServiceDescriptor calls these getters while already holding this monitor, which does
      // not deadlock because Java monitors are reentrant.
      synchronized (BacktesterGrpc.class) {
        // Second check under the lock: another thread may have finished building between the first
        // check and acquiring the monitor, and re-reading here keeps two different descriptor
        // instances from ever being handed out.
        if ((getApplyStrategyPermissionMethod = BacktesterGrpc.getApplyStrategyPermissionMethod) == null) {
          // The chained assignment stores the result in both the field and the local. The volatile
          // write happens only after build() returns, so no reader sees a half-configured
          // descriptor. generateFullMethodName joins service and method with a slash, giving
          // talvivel.Backtester/ApplyStrategyPermission. Each marshaller is given a default
          // instance so it knows which message type to parse incoming bytes into, and
          // sampledToLocalTracing marks the method for local trace sampling.
          BacktesterGrpc.getApplyStrategyPermissionMethod = getApplyStrategyPermissionMethod =
              MethodDescriptor.<Talvivel.Request, Talvivel.Response>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "ApplyStrategyPermission"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.Request.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // Non-null on every path: either the value read from the field or the descriptor just built.
    return getApplyStrategyPermissionMethod;
  }

  /**
   * Cached descriptor for GetStrategyPermission. Like every descriptor field it stays null until
   * its getter first runs and is never reassigned afterwards.
   */
  private static volatile MethodDescriptor<Talvivel.Request,
      Talvivel.StrategyPermissionResp> getGetStrategyPermissionMethod;

  /**
   * The fullMethodName resolves to "talvivel.Backtester/GetStrategyPermission". It must stay in step
   * with the name passed to generateFullMethodName below.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetStrategyPermission",
      requestType = Talvivel.Request.class,
      responseType = Talvivel.StrategyPermissionResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.Request,
      Talvivel.StrategyPermissionResp> getGetStrategyPermissionMethod() {
    // Same double-checked pattern as getApplyStrategyPermissionMethod. Both calls take a
    // Talvivel.Request, but this one answers with a StrategyPermissionResp, so its response
    // marshaller is built from that type's default instance and a reply of any other message type
    // could not be decoded.
    MethodDescriptor<Talvivel.Request, Talvivel.StrategyPermissionResp> getGetStrategyPermissionMethod;
    if ((getGetStrategyPermissionMethod = BacktesterGrpc.getGetStrategyPermissionMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getGetStrategyPermissionMethod = BacktesterGrpc.getGetStrategyPermissionMethod) == null) {
          BacktesterGrpc.getGetStrategyPermissionMethod = getGetStrategyPermissionMethod =
              MethodDescriptor.<Talvivel.Request, Talvivel.StrategyPermissionResp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "GetStrategyPermission"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.Request.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.StrategyPermissionResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetStrategyPermissionMethod;
  }

  /**
   * Cached descriptor for GetSysStrategyStatus, written at most once under the class lock.
   */
  private static volatile MethodDescriptor<Talvivel.Request,
      Talvivel.GetStrategyResponse> getGetSysStrategyStatusMethod;

  /**
   * Descriptor for GetSysStrategyStatus, which takes a plain Talvivel.Request and replies with
   * GetStrategyResponse, a reply type it shares with SetSyncSymbol. It is the first method added
   * in getServiceDescriptor and bindService, and its handler id is 0.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetSysStrategyStatus",
      requestType = Talvivel.Request.class,
      responseType = Talvivel.GetStrategyResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.Request,
      Talvivel.GetStrategyResponse> getGetSysStrategyStatusMethod() {
    MethodDescriptor<Talvivel.Request, Talvivel.GetStrategyResponse> getGetSysStrategyStatusMethod;
    if ((getGetSysStrategyStatusMethod = BacktesterGrpc.getGetSysStrategyStatusMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getGetSysStrategyStatusMethod = BacktesterGrpc.getGetSysStrategyStatusMethod) == null) {
          BacktesterGrpc.getGetSysStrategyStatusMethod = getGetSysStrategyStatusMethod =
              MethodDescriptor.<Talvivel.Request, Talvivel.GetStrategyResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "GetSysStrategyStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.Request.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.GetStrategyResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetSysStrategyStatusMethod;
  }

  /**
   * Cached descriptor for GetTradingStrategies; null only until the getter below runs.
   */
  private static volatile MethodDescriptor<Talvivel.Request,
      Talvivel.GetStrategiesResponse> getGetTradingStrategiesMethod;

  /**
   * Descriptor for GetTradingStrategies: Talvivel.Request in, GetStrategiesResponse out, handler
   * id 1. GetStrategiesResponse is answered by no other method, so its marshaller exists only
   * here.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetTradingStrategies",
      requestType = Talvivel.Request.class,
      responseType = Talvivel.GetStrategiesResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.Request,
      Talvivel.GetStrategiesResponse> getGetTradingStrategiesMethod() {
    MethodDescriptor<Talvivel.Request, Talvivel.GetStrategiesResponse> getGetTradingStrategiesMethod;
    if ((getGetTradingStrategiesMethod = BacktesterGrpc.getGetTradingStrategiesMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getGetTradingStrategiesMethod = BacktesterGrpc.getGetTradingStrategiesMethod) == null) {
          BacktesterGrpc.getGetTradingStrategiesMethod = getGetTradingStrategiesMethod =
              MethodDescriptor.<Talvivel.Request, Talvivel.GetStrategiesResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "GetTradingStrategies"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.Request.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.GetStrategiesResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetTradingStrategiesMethod;
  }

  /**
   * Cached descriptor for SetTradingStrategy, filled in lazily by the getter below.
   */
  private static volatile MethodDescriptor<Talvivel.SetRequest,
      Talvivel.Response> getSetTradingStrategyMethod;

  /**
   * Descriptor for SetTradingStrategy, the first of four calls taking SetRequest; SetApiKey and
   * SetSync also reply with the generic Response, while SetSyncSymbol does not. Each of the four
   * getters builds its own marshaller instance, though all parse the same message type. Handler id
   * 2.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SetTradingStrategy",
      requestType = Talvivel.SetRequest.class,
      responseType = Talvivel.Response.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.SetRequest,
      Talvivel.Response> getSetTradingStrategyMethod() {
    MethodDescriptor<Talvivel.SetRequest, Talvivel.Response> getSetTradingStrategyMethod;
    if ((getSetTradingStrategyMethod = BacktesterGrpc.getSetTradingStrategyMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getSetTradingStrategyMethod = BacktesterGrpc.getSetTradingStrategyMethod) == null) {
          BacktesterGrpc.getSetTradingStrategyMethod = getSetTradingStrategyMethod =
              MethodDescriptor.<Talvivel.SetRequest, Talvivel.Response>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "SetTradingStrategy"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.SetRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSetTradingStrategyMethod;
  }

  /**
   * Cached descriptor for BatchSetTradingStrategy; starts null and is assigned once.
   */
  private static volatile MethodDescriptor<Talvivel.BatchSetRequest,
      Talvivel.Response> getBatchSetTradingStrategyMethod;

  /**
   * Descriptor for BatchSetTradingStrategy, the only call whose request is a BatchSetRequest; it
   * replies with the same generic Response as SetTradingStrategy. Handler id 3.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "BatchSetTradingStrategy",
      requestType = Talvivel.BatchSetRequest.class,
      responseType = Talvivel.Response.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.BatchSetRequest,
      Talvivel.Response> getBatchSetTradingStrategyMethod() {
    MethodDescriptor<Talvivel.BatchSetRequest, Talvivel.Response> getBatchSetTradingStrategyMethod;
    if ((getBatchSetTradingStrategyMethod = BacktesterGrpc.getBatchSetTradingStrategyMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getBatchSetTradingStrategyMethod = BacktesterGrpc.getBatchSetTradingStrategyMethod) == null) {
          BacktesterGrpc.getBatchSetTradingStrategyMethod = getBatchSetTradingStrategyMethod =
              MethodDescriptor.<Talvivel.BatchSetRequest, Talvivel.Response>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "BatchSetTradingStrategy"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.BatchSetRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getBatchSetTradingStrategyMethod;
  }

  /**
   * Cached descriptor for GetStrategyEvents, published through the volatile write in its getter.
   */
  private static volatile MethodDescriptor<Talvivel.ListRequest,
      Talvivel.GetEventsResponse> getGetStrategyEventsMethod;

  /**
   * Descriptor for GetStrategyEvents, one of the two calls taking a ListRequest (GetSyncFans is
   * the other); it replies with GetEventsResponse. Handler id 4.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetStrategyEvents",
      requestType = Talvivel.ListRequest.class,
      responseType = Talvivel.GetEventsResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.ListRequest,
      Talvivel.GetEventsResponse> getGetStrategyEventsMethod() {
    MethodDescriptor<Talvivel.ListRequest, Talvivel.GetEventsResponse> getGetStrategyEventsMethod;
    if ((getGetStrategyEventsMethod = BacktesterGrpc.getGetStrategyEventsMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getGetStrategyEventsMethod = BacktesterGrpc.getGetStrategyEventsMethod) == null) {
          BacktesterGrpc.getGetStrategyEventsMethod = getGetStrategyEventsMethod =
              MethodDescriptor.<Talvivel.ListRequest, Talvivel.GetEventsResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "GetStrategyEvents"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.ListRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.GetEventsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetStrategyEventsMethod;
  }

  /**
   * Cached descriptor for GetStrategyOrders; read without locking once set.
   */
  private static volatile MethodDescriptor<Talvivel.OrderListRequest,
      Talvivel.GetOrdersResponse> getGetStrategyOrdersMethod;

  /**
   * Descriptor for GetStrategyOrders, the one call whose request is an OrderListRequest, replying
   * with GetOrdersResponse. Handler id 5.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetStrategyOrders",
      requestType = Talvivel.OrderListRequest.class,
      responseType = Talvivel.GetOrdersResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.OrderListRequest,
      Talvivel.GetOrdersResponse> getGetStrategyOrdersMethod() {
    MethodDescriptor<Talvivel.OrderListRequest, Talvivel.GetOrdersResponse> getGetStrategyOrdersMethod;
    if ((getGetStrategyOrdersMethod = BacktesterGrpc.getGetStrategyOrdersMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getGetStrategyOrdersMethod = BacktesterGrpc.getGetStrategyOrdersMethod) == null) {
          BacktesterGrpc.getGetStrategyOrdersMethod = getGetStrategyOrdersMethod =
              MethodDescriptor.<Talvivel.OrderListRequest, Talvivel.GetOrdersResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "GetStrategyOrders"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.OrderListRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.GetOrdersResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetStrategyOrdersMethod;
  }

  /**
   * Cached descriptor for GetStrategyReport, assigned inside the synchronized block below.
   */
  private static volatile MethodDescriptor<Talvivel.Request,
      Talvivel.GetReportResponse> getGetStrategyReportMethod;

  /**
   * Descriptor for GetStrategyReport: Talvivel.Request in, GetReportResponse out, handler id 6.
   * Its request marshaller parses the same type as twelve other Talvivel.Request calls.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetStrategyReport",
      requestType = Talvivel.Request.class,
      responseType = Talvivel.GetReportResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.Request,
      Talvivel.GetReportResponse> getGetStrategyReportMethod() {
    MethodDescriptor<Talvivel.Request, Talvivel.GetReportResponse> getGetStrategyReportMethod;
    if ((getGetStrategyReportMethod = BacktesterGrpc.getGetStrategyReportMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getGetStrategyReportMethod = BacktesterGrpc.getGetStrategyReportMethod) == null) {
          BacktesterGrpc.getGetStrategyReportMethod = getGetStrategyReportMethod =
              MethodDescriptor.<Talvivel.Request, Talvivel.GetReportResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "GetStrategyReport"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.Request.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.GetReportResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetStrategyReportMethod;
  }

  /**
   * Cached descriptor for SetApiKey; null until first requested.
   */
  private static volatile MethodDescriptor<Talvivel.SetRequest,
      Talvivel.Response> getSetApiKeyMethod;

  /**
   * Descriptor for SetApiKey, taking a SetRequest and replying with the generic Response, the same
   * pair of types as SetTradingStrategy and SetSync; only the full method name tells these three
   * apart on the wire. Handler id 7.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SetApiKey",
      requestType = Talvivel.SetRequest.class,
      responseType = Talvivel.Response.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.SetRequest,
      Talvivel.Response> getSetApiKeyMethod() {
    MethodDescriptor<Talvivel.SetRequest, Talvivel.Response> getSetApiKeyMethod;
    if ((getSetApiKeyMethod = BacktesterGrpc.getSetApiKeyMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getSetApiKeyMethod = BacktesterGrpc.getSetApiKeyMethod) == null) {
          BacktesterGrpc.getSetApiKeyMethod = getSetApiKeyMethod =
              MethodDescriptor.<Talvivel.SetRequest, Talvivel.Response>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "SetApiKey"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.SetRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSetApiKeyMethod;
  }

  /**
   * Cached descriptor for GetApiKey, built at most once per class loader.
   */
  private static volatile MethodDescriptor<Talvivel.Request,
      Talvivel.GetApiKeyResponse> getGetApiKeyMethod;

  /**
   * Descriptor for GetApiKey: Talvivel.Request in, GetApiKeyResponse out, handler id 8. The reply
   * type is used by no other call.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetApiKey",
      requestType = Talvivel.Request.class,
      responseType = Talvivel.GetApiKeyResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.Request,
      Talvivel.GetApiKeyResponse> getGetApiKeyMethod() {
    MethodDescriptor<Talvivel.Request, Talvivel.GetApiKeyResponse> getGetApiKeyMethod;
    if ((getGetApiKeyMethod = BacktesterGrpc.getGetApiKeyMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getGetApiKeyMethod = BacktesterGrpc.getGetApiKeyMethod) == null) {
          BacktesterGrpc.getGetApiKeyMethod = getGetApiKeyMethod =
              MethodDescriptor.<Talvivel.Request, Talvivel.GetApiKeyResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "GetApiKey"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.Request.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.GetApiKeyResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetApiKeyMethod;
  }

  /**
   * Cached descriptor for SetSync; like the others it is never cleared once set.
   */
  private static volatile MethodDescriptor<Talvivel.SetRequest,
      Talvivel.Response> getSetSyncMethod;

  /**
   * Descriptor for SetSync, a SetRequest call answering with the generic Response. Handler id 9.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SetSync",
      requestType = Talvivel.SetRequest.class,
      responseType = Talvivel.Response.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.SetRequest,
      Talvivel.Response> getSetSyncMethod() {
    MethodDescriptor<Talvivel.SetRequest, Talvivel.Response> getSetSyncMethod;
    if ((getSetSyncMethod = BacktesterGrpc.getSetSyncMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getSetSyncMethod = BacktesterGrpc.getSetSyncMethod) == null) {
          BacktesterGrpc.getSetSyncMethod = getSetSyncMethod =
              MethodDescriptor.<Talvivel.SetRequest, Talvivel.Response>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "SetSync"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.SetRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSetSyncMethod;
  }

  /**
   * Cached descriptor for SetSyncSymbol, written under the class-wide lock.
   */
  private static volatile MethodDescriptor<Talvivel.SetRequest,
      Talvivel.GetStrategyResponse> getSetSyncSymbolMethod;

  /**
   * Descriptor for SetSyncSymbol, the only SetRequest call whose reply is not the generic
   * Response: it answers with GetStrategyResponse, the same reply type as GetSysStrategyStatus.
   * Handler id 10.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SetSyncSymbol",
      requestType = Talvivel.SetRequest.class,
      responseType = Talvivel.GetStrategyResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.SetRequest,
      Talvivel.GetStrategyResponse> getSetSyncSymbolMethod() {
    MethodDescriptor<Talvivel.SetRequest, Talvivel.GetStrategyResponse> getSetSyncSymbolMethod;
    if ((getSetSyncSymbolMethod = BacktesterGrpc.getSetSyncSymbolMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getSetSyncSymbolMethod = BacktesterGrpc.getSetSyncSymbolMethod) == null) {
          BacktesterGrpc.getSetSyncSymbolMethod = getSetSyncSymbolMethod =
              MethodDescriptor.<Talvivel.SetRequest, Talvivel.GetStrategyResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "SetSyncSymbol"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.SetRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.GetStrategyResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSetSyncSymbolMethod;
  }

  /**
   * Cached descriptor for GetSyncSet; the volatile modifier makes its single write visible to all
   * threads.
   */
  private static volatile MethodDescriptor<Talvivel.Request,
      Talvivel.GetSyncSetResponse> getGetSyncSetMethod;

  /**
   * Descriptor for GetSyncSet: Talvivel.Request in, GetSyncSetResponse out, handler id 11.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetSyncSet",
      requestType = Talvivel.Request.class,
      responseType = Talvivel.GetSyncSetResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.Request,
      Talvivel.GetSyncSetResponse> getGetSyncSetMethod() {
    MethodDescriptor<Talvivel.Request, Talvivel.GetSyncSetResponse> getGetSyncSetMethod;
    if ((getGetSyncSetMethod = BacktesterGrpc.getGetSyncSetMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getGetSyncSetMethod = BacktesterGrpc.getGetSyncSetMethod) == null) {
          BacktesterGrpc.getGetSyncSetMethod = getGetSyncSetMethod =
              MethodDescriptor.<Talvivel.Request, Talvivel.GetSyncSetResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "GetSyncSet"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.Request.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.GetSyncSetResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetSyncSetMethod;
  }

  /**
   * Cached descriptor for GetSyncFanCount; null until the getter first runs.
   */
  private static volatile MethodDescriptor<Talvivel.Request,
      Talvivel.GetSyncFanCountResponse> getGetSyncFanCountMethod;

  /**
   * Descriptor for GetSyncFanCount: Talvivel.Request in, GetSyncFanCountResponse out, handler id
   * 12.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetSyncFanCount",
      requestType = Talvivel.Request.class,
      responseType = Talvivel.GetSyncFanCountResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.Request,
      Talvivel.GetSyncFanCountResponse> getGetSyncFanCountMethod() {
    MethodDescriptor<Talvivel.Request, Talvivel.GetSyncFanCountResponse> getGetSyncFanCountMethod;
    if ((getGetSyncFanCountMethod = BacktesterGrpc.getGetSyncFanCountMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getGetSyncFanCountMethod = BacktesterGrpc.getGetSyncFanCountMethod) == null) {
          BacktesterGrpc.getGetSyncFanCountMethod = getGetSyncFanCountMethod =
              MethodDescriptor.<Talvivel.Request, Talvivel.GetSyncFanCountResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "GetSyncFanCount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.Request.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.GetSyncFanCountResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetSyncFanCountMethod;
  }

  /**
   * Cached descriptor for GetSyncFans, assigned once by the getter below.
   */
  private static volatile MethodDescriptor<Talvivel.ListRequest,
      Talvivel.GetSyncFansResponse> getGetSyncFansMethod;

  /**
   * Descriptor for GetSyncFans, the second ListRequest call besides GetStrategyEvents, replying
   * with GetSyncFansResponse. Handler id 13.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetSyncFans",
      requestType = Talvivel.ListRequest.class,
      responseType = Talvivel.GetSyncFansResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.ListRequest,
      Talvivel.GetSyncFansResponse> getGetSyncFansMethod() {
    MethodDescriptor<Talvivel.ListRequest, Talvivel.GetSyncFansResponse> getGetSyncFansMethod;
    if ((getGetSyncFansMethod = BacktesterGrpc.getGetSyncFansMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getGetSyncFansMethod = BacktesterGrpc.getGetSyncFansMethod) == null) {
          BacktesterGrpc.getGetSyncFansMethod = getGetSyncFansMethod =
              MethodDescriptor.<Talvivel.ListRequest, Talvivel.GetSyncFansResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "GetSyncFans"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.ListRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.GetSyncFansResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetSyncFansMethod;
  }

  /**
   * Cached descriptor for GetPosition, read lock-free after first initialization.
   */
  private static volatile MethodDescriptor<Talvivel.Request,
      Talvivel.GetPositionResponse> getGetPositionMethod;

  /**
   * Descriptor for GetPosition: Talvivel.Request in, GetPositionResponse out, handler id 14.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetPosition",
      requestType = Talvivel.Request.class,
      responseType = Talvivel.GetPositionResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.Request,
      Talvivel.GetPositionResponse> getGetPositionMethod() {
    MethodDescriptor<Talvivel.Request, Talvivel.GetPositionResponse> getGetPositionMethod;
    if ((getGetPositionMethod = BacktesterGrpc.getGetPositionMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getGetPositionMethod = BacktesterGrpc.getGetPositionMethod) == null) {
          BacktesterGrpc.getGetPositionMethod = getGetPositionMethod =
              MethodDescriptor.<Talvivel.Request, Talvivel.GetPositionResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "GetPosition"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.Request.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.GetPositionResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetPositionMethod;
  }

  /**
   * Cached descriptor for GetSymbolRobots; starts null.
   */
  private static volatile MethodDescriptor<Talvivel.Request,
      Talvivel.GetSymbolRobotsResponse> getGetSymbolRobotsMethod;

  /**
   * Descriptor for GetSymbolRobots: Talvivel.Request in, GetSymbolRobotsResponse out, handler id
   * 15.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetSymbolRobots",
      requestType = Talvivel.Request.class,
      responseType = Talvivel.GetSymbolRobotsResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.Request,
      Talvivel.GetSymbolRobotsResponse> getGetSymbolRobotsMethod() {
    MethodDescriptor<Talvivel.Request, Talvivel.GetSymbolRobotsResponse> getGetSymbolRobotsMethod;
    if ((getGetSymbolRobotsMethod = BacktesterGrpc.getGetSymbolRobotsMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getGetSymbolRobotsMethod = BacktesterGrpc.getGetSymbolRobotsMethod) == null) {
          BacktesterGrpc.getGetSymbolRobotsMethod = getGetSymbolRobotsMethod =
              MethodDescriptor.<Talvivel.Request, Talvivel.GetSymbolRobotsResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "GetSymbolRobots"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.Request.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.GetSymbolRobotsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetSymbolRobotsMethod;
  }

  /**
   * Cached descriptor for GetStarGridInfo, set once inside the synchronized block.
   */
  private static volatile MethodDescriptor<Talvivel.Request,
      Talvivel.GetStarGridInfoResponse> getGetStarGridInfoMethod;

  /**
   * Descriptor for GetStarGridInfo: Talvivel.Request in, GetStarGridInfoResponse out, handler id
   * 16.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetStarGridInfo",
      requestType = Talvivel.Request.class,
      responseType = Talvivel.GetStarGridInfoResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.Request,
      Talvivel.GetStarGridInfoResponse> getGetStarGridInfoMethod() {
    MethodDescriptor<Talvivel.Request, Talvivel.GetStarGridInfoResponse> getGetStarGridInfoMethod;
    if ((getGetStarGridInfoMethod = BacktesterGrpc.getGetStarGridInfoMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getGetStarGridInfoMethod = BacktesterGrpc.getGetStarGridInfoMethod) == null) {
          BacktesterGrpc.getGetStarGridInfoMethod = getGetStarGridInfoMethod =
              MethodDescriptor.<Talvivel.Request, Talvivel.GetStarGridInfoResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "GetStarGridInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.Request.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.GetStarGridInfoResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetStarGridInfoMethod;
  }

  /**
   * Cached descriptor for GetUserRunningSymbol; never reassigned after the first build.
   */
  private static volatile MethodDescriptor<Talvivel.Request,
      Talvivel.GetUserRunningSymbolResponse> getGetUserRunningSymbolMethod;

  /**
   * Descriptor for GetUserRunningSymbol: Talvivel.Request in, GetUserRunningSymbolResponse out,
   * handler id 17.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetUserRunningSymbol",
      requestType = Talvivel.Request.class,
      responseType = Talvivel.GetUserRunningSymbolResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.Request,
      Talvivel.GetUserRunningSymbolResponse> getGetUserRunningSymbolMethod() {
    MethodDescriptor<Talvivel.Request, Talvivel.GetUserRunningSymbolResponse> getGetUserRunningSymbolMethod;
    if ((getGetUserRunningSymbolMethod = BacktesterGrpc.getGetUserRunningSymbolMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getGetUserRunningSymbolMethod = BacktesterGrpc.getGetUserRunningSymbolMethod) == null) {
          BacktesterGrpc.getGetUserRunningSymbolMethod = getGetUserRunningSymbolMethod =
              MethodDescriptor.<Talvivel.Request, Talvivel.GetUserRunningSymbolResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "GetUserRunningSymbol"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.Request.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.GetUserRunningSymbolResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetUserRunningSymbolMethod;
  }

  /**
   * Cached descriptor for GetExchangeBalance, built lazily on first request.
   */
  private static volatile MethodDescriptor<Talvivel.GetExchangeBalanceRequest,
      Talvivel.ExchangeBalanceResponse> getGetExchangeBalanceMethod;

  /**
   * Descriptor for GetExchangeBalance, which has its own request type GetExchangeBalanceRequest
   * and replies with ExchangeBalanceResponse; neither type is used by any other call. Handler id
   * 18.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetExchangeBalance",
      requestType = Talvivel.GetExchangeBalanceRequest.class,
      responseType = Talvivel.ExchangeBalanceResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.GetExchangeBalanceRequest,
      Talvivel.ExchangeBalanceResponse> getGetExchangeBalanceMethod() {
    MethodDescriptor<Talvivel.GetExchangeBalanceRequest, Talvivel.ExchangeBalanceResponse> getGetExchangeBalanceMethod;
    if ((getGetExchangeBalanceMethod = BacktesterGrpc.getGetExchangeBalanceMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getGetExchangeBalanceMethod = BacktesterGrpc.getGetExchangeBalanceMethod) == null) {
          BacktesterGrpc.getGetExchangeBalanceMethod = getGetExchangeBalanceMethod =
              MethodDescriptor.<Talvivel.GetExchangeBalanceRequest, Talvivel.ExchangeBalanceResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "GetExchangeBalance"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.GetExchangeBalanceRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.ExchangeBalanceResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetExchangeBalanceMethod;
  }

  /**
   * Cached descriptor for GetIndicatorsTemplatesSet; null until the getter below runs.
   */
  private static volatile MethodDescriptor<Talvivel.GetIndicatorsTemplatesSetRequest,
      Talvivel.GetIndicatorsTemplatesSetResponse> getGetIndicatorsTemplatesSetMethod;

  /**
   * Descriptor for GetIndicatorsTemplatesSet, pairing GetIndicatorsTemplatesSetRequest with
   * GetIndicatorsTemplatesSetResponse, both used by no other call. Handler id 19.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetIndicatorsTemplatesSet",
      requestType = Talvivel.GetIndicatorsTemplatesSetRequest.class,
      responseType = Talvivel.GetIndicatorsTemplatesSetResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.GetIndicatorsTemplatesSetRequest,
      Talvivel.GetIndicatorsTemplatesSetResponse> getGetIndicatorsTemplatesSetMethod() {
    MethodDescriptor<Talvivel.GetIndicatorsTemplatesSetRequest, Talvivel.GetIndicatorsTemplatesSetResponse> getGetIndicatorsTemplatesSetMethod;
    if ((getGetIndicatorsTemplatesSetMethod = BacktesterGrpc.getGetIndicatorsTemplatesSetMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getGetIndicatorsTemplatesSetMethod = BacktesterGrpc.getGetIndicatorsTemplatesSetMethod) == null) {
          BacktesterGrpc.getGetIndicatorsTemplatesSetMethod = getGetIndicatorsTemplatesSetMethod =
              MethodDescriptor.<Talvivel.GetIndicatorsTemplatesSetRequest, Talvivel.GetIndicatorsTemplatesSetResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "GetIndicatorsTemplatesSet"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.GetIndicatorsTemplatesSetRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.GetIndicatorsTemplatesSetResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetIndicatorsTemplatesSetMethod;
  }

  /**
   * Cached descriptor for GetBackTestResult, published by a single volatile write.
   */
  private static volatile MethodDescriptor<Talvivel.Request,
      Talvivel.BackTestResultResponse> getGetBackTestResultMethod;

  /**
   * Descriptor for GetBackTestResult: Talvivel.Request in, BackTestResultResponse out, handler id
   * 20. It is the last of the thirteen calls that take a plain Talvivel.Request in registration
   * order.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetBackTestResult",
      requestType = Talvivel.Request.class,
      responseType = Talvivel.BackTestResultResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.Request,
      Talvivel.BackTestResultResponse> getGetBackTestResultMethod() {
    MethodDescriptor<Talvivel.Request, Talvivel.BackTestResultResponse> getGetBackTestResultMethod;
    if ((getGetBackTestResultMethod = BacktesterGrpc.getGetBackTestResultMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getGetBackTestResultMethod = BacktesterGrpc.getGetBackTestResultMethod) == null) {
          BacktesterGrpc.getGetBackTestResultMethod = getGetBackTestResultMethod =
              MethodDescriptor.<Talvivel.Request, Talvivel.BackTestResultResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "GetBackTestResult"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.Request.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.BackTestResultResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetBackTestResultMethod;
  }

  /**
   * Cached descriptor for GetExchangeAccountData; assigned once and then only read.
   */
  private static volatile MethodDescriptor<Talvivel.ExchangeAccountDataResult,
      Talvivel.ExchangeAccountDataResponse> getGetExchangeAccountDataMethod;

  /**
   * Descriptor for GetExchangeAccountData, whose request message is the type named
   * ExchangeAccountDataResult and whose reply is ExchangeAccountDataResponse. The request
   * marshaller is built from ExchangeAccountDataResult's default instance, so callers must send
   * that exact message type. Handler id 21.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetExchangeAccountData",
      requestType = Talvivel.ExchangeAccountDataResult.class,
      responseType = Talvivel.ExchangeAccountDataResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.ExchangeAccountDataResult,
      Talvivel.ExchangeAccountDataResponse> getGetExchangeAccountDataMethod() {
    MethodDescriptor<Talvivel.ExchangeAccountDataResult, Talvivel.ExchangeAccountDataResponse> getGetExchangeAccountDataMethod;
    if ((getGetExchangeAccountDataMethod = BacktesterGrpc.getGetExchangeAccountDataMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getGetExchangeAccountDataMethod = BacktesterGrpc.getGetExchangeAccountDataMethod) == null) {
          BacktesterGrpc.getGetExchangeAccountDataMethod = getGetExchangeAccountDataMethod =
              MethodDescriptor.<Talvivel.ExchangeAccountDataResult, Talvivel.ExchangeAccountDataResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "GetExchangeAccountData"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.ExchangeAccountDataResult.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.ExchangeAccountDataResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetExchangeAccountDataMethod;
  }

  /**
   * Cached descriptor for GetRqIdcTempWrap, filled in under the class lock.
   */
  private static volatile MethodDescriptor<Talvivel.GetRqIdcTempWrapReq,
      Talvivel.RqIdcTempWrapListResp> getGetRqIdcTempWrapMethod;

  /**
   * Descriptor for GetRqIdcTempWrap, taking GetRqIdcTempWrapReq and replying with
   * RqIdcTempWrapListResp. Handler id 22.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetRqIdcTempWrap",
      requestType = Talvivel.GetRqIdcTempWrapReq.class,
      responseType = Talvivel.RqIdcTempWrapListResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.GetRqIdcTempWrapReq,
      Talvivel.RqIdcTempWrapListResp> getGetRqIdcTempWrapMethod() {
    MethodDescriptor<Talvivel.GetRqIdcTempWrapReq, Talvivel.RqIdcTempWrapListResp> getGetRqIdcTempWrapMethod;
    if ((getGetRqIdcTempWrapMethod = BacktesterGrpc.getGetRqIdcTempWrapMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getGetRqIdcTempWrapMethod = BacktesterGrpc.getGetRqIdcTempWrapMethod) == null) {
          BacktesterGrpc.getGetRqIdcTempWrapMethod = getGetRqIdcTempWrapMethod =
              MethodDescriptor.<Talvivel.GetRqIdcTempWrapReq, Talvivel.RqIdcTempWrapListResp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "GetRqIdcTempWrap"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.GetRqIdcTempWrapReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.RqIdcTempWrapListResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetRqIdcTempWrapMethod;
  }

  /**
   * Cached descriptor for AddOrUpdateRqIdcTempWrap; null until first use.
   */
  private static volatile MethodDescriptor<Talvivel.RqIdcTempWrap,
      Talvivel.BaseIdResp> getAddOrUpdateRqIdcTempWrapMethod;

  /**
   * Descriptor for AddOrUpdateRqIdcTempWrap, which sends an RqIdcTempWrap message itself as the
   * request and gets back a BaseIdResp, the only call replying with that type. The same
   * RqIdcTempWrap type is the reply of GetRqIdcTempWrapSnapshot. Handler id 23.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "AddOrUpdateRqIdcTempWrap",
      requestType = Talvivel.RqIdcTempWrap.class,
      responseType = Talvivel.BaseIdResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.RqIdcTempWrap,
      Talvivel.BaseIdResp> getAddOrUpdateRqIdcTempWrapMethod() {
    MethodDescriptor<Talvivel.RqIdcTempWrap, Talvivel.BaseIdResp> getAddOrUpdateRqIdcTempWrapMethod;
    if ((getAddOrUpdateRqIdcTempWrapMethod = BacktesterGrpc.getAddOrUpdateRqIdcTempWrapMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getAddOrUpdateRqIdcTempWrapMethod = BacktesterGrpc.getAddOrUpdateRqIdcTempWrapMethod) == null) {
          BacktesterGrpc.getAddOrUpdateRqIdcTempWrapMethod = getAddOrUpdateRqIdcTempWrapMethod =
              MethodDescriptor.<Talvivel.RqIdcTempWrap, Talvivel.BaseIdResp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "AddOrUpdateRqIdcTempWrap"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.RqIdcTempWrap.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.BaseIdResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getAddOrUpdateRqIdcTempWrapMethod;
  }

  /**
   * Cached descriptor for DelRqIdcTempWrap, set once and shared by all stubs.
   */
  private static volatile MethodDescriptor<Talvivel.BaseIdReq,
      Talvivel.Response> getDelRqIdcTempWrapMethod;

  /**
   * Descriptor for DelRqIdcTempWrap, the only call taking a BaseIdReq; it replies with the generic
   * Response. Handler id 24.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "DelRqIdcTempWrap",
      requestType = Talvivel.BaseIdReq.class,
      responseType = Talvivel.Response.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.BaseIdReq,
      Talvivel.Response> getDelRqIdcTempWrapMethod() {
    MethodDescriptor<Talvivel.BaseIdReq, Talvivel.Response> getDelRqIdcTempWrapMethod;
    if ((getDelRqIdcTempWrapMethod = BacktesterGrpc.getDelRqIdcTempWrapMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getDelRqIdcTempWrapMethod = BacktesterGrpc.getDelRqIdcTempWrapMethod) == null) {
          BacktesterGrpc.getDelRqIdcTempWrapMethod = getDelRqIdcTempWrapMethod =
              MethodDescriptor.<Talvivel.BaseIdReq, Talvivel.Response>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "DelRqIdcTempWrap"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.BaseIdReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDelRqIdcTempWrapMethod;
  }

  /**
   * Cached descriptor for UpdateRqIdcTempWrapRelease; volatile like every descriptor field.
   */
  private static volatile MethodDescriptor<Talvivel.UpdateRqIdcTempWrapReleaseReq,
      Talvivel.Response> getUpdateRqIdcTempWrapReleaseMethod;

  /**
   * Descriptor for UpdateRqIdcTempWrapRelease: UpdateRqIdcTempWrapReleaseReq in, generic Response
   * out. Its handler id is 27, between GetStrategyPermission at 26 and GetRqIdcTempWrapSnapshot at
   * 28, following the order of getServiceDescriptor rather than the order of these getters.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "UpdateRqIdcTempWrapRelease",
      requestType = Talvivel.UpdateRqIdcTempWrapReleaseReq.class,
      responseType = Talvivel.Response.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.UpdateRqIdcTempWrapReleaseReq,
      Talvivel.Response> getUpdateRqIdcTempWrapReleaseMethod() {
    MethodDescriptor<Talvivel.UpdateRqIdcTempWrapReleaseReq, Talvivel.Response> getUpdateRqIdcTempWrapReleaseMethod;
    if ((getUpdateRqIdcTempWrapReleaseMethod = BacktesterGrpc.getUpdateRqIdcTempWrapReleaseMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getUpdateRqIdcTempWrapReleaseMethod = BacktesterGrpc.getUpdateRqIdcTempWrapReleaseMethod) == null) {
          BacktesterGrpc.getUpdateRqIdcTempWrapReleaseMethod = getUpdateRqIdcTempWrapReleaseMethod =
              MethodDescriptor.<Talvivel.UpdateRqIdcTempWrapReleaseReq, Talvivel.Response>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "UpdateRqIdcTempWrapRelease"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.UpdateRqIdcTempWrapReleaseReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateRqIdcTempWrapReleaseMethod;
  }

  /**
   * Cached descriptor for GetRqIdcTempWrapSnapshot; null until its getter runs.
   */
  private static volatile MethodDescriptor<Talvivel.GetRqIdcTempWrapSnapshotReq,
      Talvivel.RqIdcTempWrap> getGetRqIdcTempWrapSnapshotMethod;

  /**
   * Descriptor for GetRqIdcTempWrapSnapshot, which takes GetRqIdcTempWrapSnapshotReq and replies
   * with a bare RqIdcTempWrap, the same message type AddOrUpdateRqIdcTempWrap accepts as its
   * request. Handler id 28.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetRqIdcTempWrapSnapshot",
      requestType = Talvivel.GetRqIdcTempWrapSnapshotReq.class,
      responseType = Talvivel.RqIdcTempWrap.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.GetRqIdcTempWrapSnapshotReq,
      Talvivel.RqIdcTempWrap> getGetRqIdcTempWrapSnapshotMethod() {
    MethodDescriptor<Talvivel.GetRqIdcTempWrapSnapshotReq, Talvivel.RqIdcTempWrap> getGetRqIdcTempWrapSnapshotMethod;
    if ((getGetRqIdcTempWrapSnapshotMethod = BacktesterGrpc.getGetRqIdcTempWrapSnapshotMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getGetRqIdcTempWrapSnapshotMethod = BacktesterGrpc.getGetRqIdcTempWrapSnapshotMethod) == null) {
          BacktesterGrpc.getGetRqIdcTempWrapSnapshotMethod = getGetRqIdcTempWrapSnapshotMethod =
              MethodDescriptor.<Talvivel.GetRqIdcTempWrapSnapshotReq, Talvivel.RqIdcTempWrap>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "GetRqIdcTempWrapSnapshot"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.GetRqIdcTempWrapSnapshotReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.RqIdcTempWrap.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetRqIdcTempWrapSnapshotMethod;
  }

  /**
   * Cached descriptor for MigrateStrategyData, written once under the lock.
   */
  private static volatile MethodDescriptor<Talvivel.StrategyDataMigrate,
      Talvivel.Response> getMigrateStrategyDataMethod;

  /**
   * Descriptor for MigrateStrategyData: StrategyDataMigrate in, generic Response out, handler id
   * 29. GetMigrateStrategyDataLimit takes the same request type.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "MigrateStrategyData",
      requestType = Talvivel.StrategyDataMigrate.class,
      responseType = Talvivel.Response.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.StrategyDataMigrate,
      Talvivel.Response> getMigrateStrategyDataMethod() {
    MethodDescriptor<Talvivel.StrategyDataMigrate, Talvivel.Response> getMigrateStrategyDataMethod;
    if ((getMigrateStrategyDataMethod = BacktesterGrpc.getMigrateStrategyDataMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getMigrateStrategyDataMethod = BacktesterGrpc.getMigrateStrategyDataMethod) == null) {
          BacktesterGrpc.getMigrateStrategyDataMethod = getMigrateStrategyDataMethod =
              MethodDescriptor.<Talvivel.StrategyDataMigrate, Talvivel.Response>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "MigrateStrategyData"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.StrategyDataMigrate.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getMigrateStrategyDataMethod;
  }

  /**
   * Cached descriptor for GetMigrateStrategyDataLimit, the last descriptor field.
   */
  private static volatile MethodDescriptor<Talvivel.StrategyDataMigrate,
      Talvivel.StrategyDataMigrateLimitResp> getGetMigrateStrategyDataLimitMethod;

  /**
   * Descriptor for GetMigrateStrategyDataLimit, sharing the StrategyDataMigrate request type with
   * MigrateStrategyData but replying with StrategyDataMigrateLimitResp. It is the last method in
   * getServiceDescriptor and bindService and has the highest handler id, 30.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetMigrateStrategyDataLimit",
      requestType = Talvivel.StrategyDataMigrate.class,
      responseType = Talvivel.StrategyDataMigrateLimitResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Talvivel.StrategyDataMigrate,
      Talvivel.StrategyDataMigrateLimitResp> getGetMigrateStrategyDataLimitMethod() {
    MethodDescriptor<Talvivel.StrategyDataMigrate, Talvivel.StrategyDataMigrateLimitResp> getGetMigrateStrategyDataLimitMethod;
    if ((getGetMigrateStrategyDataLimitMethod = BacktesterGrpc.getGetMigrateStrategyDataLimitMethod) == null) {
      synchronized (BacktesterGrpc.class) {
        if ((getGetMigrateStrategyDataLimitMethod = BacktesterGrpc.getGetMigrateStrategyDataLimitMethod) == null) {
          BacktesterGrpc.getGetMigrateStrategyDataLimitMethod = getGetMigrateStrategyDataLimitMethod =
              MethodDescriptor.<Talvivel.StrategyDataMigrate, Talvivel.StrategyDataMigrateLimitResp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "talvivel.Backtester", "GetMigrateStrategyDataLimit"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.StrategyDataMigrate.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Talvivel.StrategyDataMigrateLimitResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetMigrateStrategyDataLimitMethod;
  }

  /**
   * Creates a new async stub for the service
   */
  public static BacktesterStub newStub(Channel channel) {
    // AbstractAsyncStub.newStub invokes this factory with the given channel and the call options
    // the library supplies; because the stub constructor is private, this factory and build are
    // the only ways a BacktesterStub comes into being.
    return AbstractAsyncStub.newStub(new AbstractStub.StubFactory<BacktesterStub>() {
      @Override
      public BacktesterStub newStub(Channel channel, CallOptions callOptions) {
        // Reached once per newStub call; later option changes go through BacktesterStub.build
        // instead.
        return new BacktesterStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static BacktesterBlockingStub newBlockingStub(
      Channel channel) {
    // Same factory arrangement as newStub, producing the blocking variant; the channel is not
    // copied, so all stubs made from one channel share its connections.
    return AbstractBlockingStub.newStub(new AbstractStub.StubFactory<BacktesterBlockingStub>() {
      @Override
      public BacktesterBlockingStub newStub(Channel channel, CallOptions callOptions) {
        return new BacktesterBlockingStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static BacktesterFutureStub newFutureStub(
      Channel channel) {
    // Factory for the ListenableFuture variant; like the other two factories it gives the caller a
    // stub bound to the supplied channel and the library's starting call options.
    return AbstractFutureStub.newStub(new AbstractStub.StubFactory<BacktesterFutureStub>() {
      @Override
      public BacktesterFutureStub newStub(Channel channel, CallOptions callOptions) {
        return new BacktesterFutureStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * Server-side contract with one method per call, each receiving the decoded request and an
   * observer for the reply. For these single-reply calls a handler should end with one onNext
   * followed by onCompleted, or with onError alone. MethodHandlers invokes these methods after
   * bindService has registered them; none has a body here, so a direct implementation must supply
   * all thirty-one, while BacktesterImplBase offers a ready base.
   */
  public interface AsyncService {

    /**
     * Dispatched under handler id 25 even though it is declared first; only the id passed in
     * bindService links a call to this method.
     */
    void applyStrategyPermission(Talvivel.Request request,
        StreamObserver<Talvivel.Response> responseObserver);

    void getStrategyPermission(Talvivel.Request request,
        StreamObserver<Talvivel.StrategyPermissionResp> responseObserver);

    void getSysStrategyStatus(Talvivel.Request request,
        StreamObserver<Talvivel.GetStrategyResponse> responseObserver);

    void getTradingStrategies(Talvivel.Request request,
        StreamObserver<Talvivel.GetStrategiesResponse> responseObserver);

    /**
     * Receives the SetRequest decoded by the marshaller built in getSetTradingStrategyMethod.
     */
    void setTradingStrategy(Talvivel.SetRequest request,
        StreamObserver<Talvivel.Response> responseObserver);

    void batchSetTradingStrategy(Talvivel.BatchSetRequest request,
        StreamObserver<Talvivel.Response> responseObserver);

    void getStrategyEvents(Talvivel.ListRequest request,
        StreamObserver<Talvivel.GetEventsResponse> responseObserver);

    void getStrategyOrders(Talvivel.OrderListRequest request,
        StreamObserver<Talvivel.GetOrdersResponse> responseObserver);

    void getStrategyReport(Talvivel.Request request,
        StreamObserver<Talvivel.GetReportResponse> responseObserver);

    void setApiKey(Talvivel.SetRequest request,
        StreamObserver<Talvivel.Response> responseObserver);

    void getApiKey(Talvivel.Request request,
        StreamObserver<Talvivel.GetApiKeyResponse> responseObserver);

    void setSync(Talvivel.SetRequest request,
        StreamObserver<Talvivel.Response> responseObserver);

    /**
     * Its observer is typed for GetStrategyResponse, unlike the other three SetRequest handlers,
     * whose observers take the generic Response.
     */
    void setSyncSymbol(Talvivel.SetRequest request,
        StreamObserver<Talvivel.GetStrategyResponse> responseObserver);

    void getSyncSet(Talvivel.Request request,
        StreamObserver<Talvivel.GetSyncSetResponse> responseObserver);

    void getSyncFanCount(Talvivel.Request request,
        StreamObserver<Talvivel.GetSyncFanCountResponse> responseObserver);

    void getSyncFans(Talvivel.ListRequest request,
        StreamObserver<Talvivel.GetSyncFansResponse> responseObserver);

    void getPosition(Talvivel.Request request,
        StreamObserver<Talvivel.GetPositionResponse> responseObserver);

    void getSymbolRobots(Talvivel.Request request,
        StreamObserver<Talvivel.GetSymbolRobotsResponse> responseObserver);

    void getStarGridInfo(Talvivel.Request request,
        StreamObserver<Talvivel.GetStarGridInfoResponse> responseObserver);

    void getUserRunningSymbol(Talvivel.Request request,
        StreamObserver<Talvivel.GetUserRunningSymbolResponse> responseObserver);

    void getExchangeBalance(Talvivel.GetExchangeBalanceRequest request,
        StreamObserver<Talvivel.ExchangeBalanceResponse> responseObserver);

    void getIndicatorsTemplatesSet(Talvivel.GetIndicatorsTemplatesSetRequest request,
        StreamObserver<Talvivel.GetIndicatorsTemplatesSetResponse> responseObserver);

    void getBackTestResult(Talvivel.Request request,
        StreamObserver<Talvivel.BackTestResultResponse> responseObserver);

    /**
     * The request parameter is the message type named ExchangeAccountDataResult, matching the
     * request marshaller of getGetExchangeAccountDataMethod.
     */
    void getExchangeAccountData(Talvivel.ExchangeAccountDataResult request,
        StreamObserver<Talvivel.ExchangeAccountDataResponse> responseObserver);

    void getRqIdcTempWrap(Talvivel.GetRqIdcTempWrapReq request,
        StreamObserver<Talvivel.RqIdcTempWrapListResp> responseObserver);

    /**
     * The reply sent through this observer must be a BaseIdResp; the request is an entire
     * RqIdcTempWrap message.
     */
    void addOrUpdateRqIdcTempWrap(Talvivel.RqIdcTempWrap request,
        StreamObserver<Talvivel.BaseIdResp> responseObserver);

    void delRqIdcTempWrap(Talvivel.BaseIdReq request,
        StreamObserver<Talvivel.Response> responseObserver);

    void updateRqIdcTempWrapRelease(Talvivel.UpdateRqIdcTempWrapReleaseReq request,
        StreamObserver<Talvivel.Response> responseObserver);

    /**
     * Answers with a bare RqIdcTempWrap rather than a wrapper response type.
     */
    void getRqIdcTempWrapSnapshot(Talvivel.GetRqIdcTempWrapSnapshotReq request,
        StreamObserver<Talvivel.RqIdcTempWrap> responseObserver);

    void migrateStrategyData(Talvivel.StrategyDataMigrate request,
        StreamObserver<Talvivel.Response> responseObserver);

    /**
     * Shares its request type with migrateStrategyData; the two are distinguished only by method
     * name and handler id.
     */
    void getMigrateStrategyDataLimit(Talvivel.StrategyDataMigrate request,
        StreamObserver<Talvivel.StrategyDataMigrateLimitResp> responseObserver);
  }

  /**
   * Builds the server definition: for each of the thirty-one descriptors it adds an asyncUnaryCall
   * handler wrapping a MethodHandlers carrying that method's id. The builder rejects a method name
   * added twice, and build() checks the added methods against getServiceDescriptor, so a
   * descriptor added without a handler, or a handler without a descriptor entry, fails here at
   * bind time instead of at call time. The type arguments on each MethodHandlers must match the
   * descriptor beside it, because invoke casts by id alone.
   */
  public static final ServerServiceDefinition bindService(AsyncService service) {
    // The service descriptor is passed first so the builder knows the complete method list it has
    // to be bound against; the adds below follow that same order.
    return ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getGetSysStrategyStatusMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.Request,
              Talvivel.GetStrategyResponse>(
                service, METHODID_GET_SYS_STRATEGY_STATUS)))
        .addMethod(
          getGetTradingStrategiesMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.Request,
              Talvivel.GetStrategiesResponse>(
                service, METHODID_GET_TRADING_STRATEGIES)))
        .addMethod(
          getSetTradingStrategyMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.SetRequest,
              Talvivel.Response>(
                service, METHODID_SET_TRADING_STRATEGY)))
        .addMethod(
          getBatchSetTradingStrategyMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.BatchSetRequest,
              Talvivel.Response>(
                service, METHODID_BATCH_SET_TRADING_STRATEGY)))
        .addMethod(
          getGetStrategyEventsMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.ListRequest,
              Talvivel.GetEventsResponse>(
                service, METHODID_GET_STRATEGY_EVENTS)))
        .addMethod(
          getGetStrategyOrdersMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.OrderListRequest,
              Talvivel.GetOrdersResponse>(
                service, METHODID_GET_STRATEGY_ORDERS)))
        .addMethod(
          getGetStrategyReportMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.Request,
              Talvivel.GetReportResponse>(
                service, METHODID_GET_STRATEGY_REPORT)))
        .addMethod(
          getSetApiKeyMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.SetRequest,
              Talvivel.Response>(
                service, METHODID_SET_API_KEY)))
        .addMethod(
          getGetApiKeyMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.Request,
              Talvivel.GetApiKeyResponse>(
                service, METHODID_GET_API_KEY)))
        .addMethod(
          getSetSyncMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.SetRequest,
              Talvivel.Response>(
                service, METHODID_SET_SYNC)))
        .addMethod(
          getSetSyncSymbolMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.SetRequest,
              Talvivel.GetStrategyResponse>(
                service, METHODID_SET_SYNC_SYMBOL)))
        .addMethod(
          getGetSyncSetMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.Request,
              Talvivel.GetSyncSetResponse>(
                service, METHODID_GET_SYNC_SET)))
        .addMethod(
          getGetSyncFanCountMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.Request,
              Talvivel.GetSyncFanCountResponse>(
                service, METHODID_GET_SYNC_FAN_COUNT)))
        .addMethod(
          getGetSyncFansMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.ListRequest,
              Talvivel.GetSyncFansResponse>(
                service, METHODID_GET_SYNC_FANS)))
        .addMethod(
          getGetPositionMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.Request,
              Talvivel.GetPositionResponse>(
                service, METHODID_GET_POSITION)))
        .addMethod(
          getGetSymbolRobotsMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.Request,
              Talvivel.GetSymbolRobotsResponse>(
                service, METHODID_GET_SYMBOL_ROBOTS)))
        .addMethod(
          getGetStarGridInfoMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.Request,
              Talvivel.GetStarGridInfoResponse>(
                service, METHODID_GET_STAR_GRID_INFO)))
        .addMethod(
          getGetUserRunningSymbolMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.Request,
              Talvivel.GetUserRunningSymbolResponse>(
                service, METHODID_GET_USER_RUNNING_SYMBOL)))
        .addMethod(
          getGetExchangeBalanceMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.GetExchangeBalanceRequest,
              Talvivel.ExchangeBalanceResponse>(
                service, METHODID_GET_EXCHANGE_BALANCE)))
        .addMethod(
          getGetIndicatorsTemplatesSetMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.GetIndicatorsTemplatesSetRequest,
              Talvivel.GetIndicatorsTemplatesSetResponse>(
                service, METHODID_GET_INDICATORS_TEMPLATES_SET)))
        .addMethod(
          getGetBackTestResultMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.Request,
              Talvivel.BackTestResultResponse>(
                service, METHODID_GET_BACK_TEST_RESULT)))
        .addMethod(
          getGetExchangeAccountDataMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.ExchangeAccountDataResult,
              Talvivel.ExchangeAccountDataResponse>(
                service, METHODID_GET_EXCHANGE_ACCOUNT_DATA)))
        .addMethod(
          getGetRqIdcTempWrapMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.GetRqIdcTempWrapReq,
              Talvivel.RqIdcTempWrapListResp>(
                service, METHODID_GET_RQ_IDC_TEMP_WRAP)))
        .addMethod(
          getAddOrUpdateRqIdcTempWrapMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.RqIdcTempWrap,
              Talvivel.BaseIdResp>(
                service, METHODID_ADD_OR_UPDATE_RQ_IDC_TEMP_WRAP)))
        .addMethod(
          getDelRqIdcTempWrapMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.BaseIdReq,
              Talvivel.Response>(
                service, METHODID_DEL_RQ_IDC_TEMP_WRAP)))
        .addMethod(
          getApplyStrategyPermissionMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.Request,
              Talvivel.Response>(
                service, METHODID_APPLY_STRATEGY_PERMISSION)))
        .addMethod(
          getGetStrategyPermissionMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.Request,
              Talvivel.StrategyPermissionResp>(
                service, METHODID_GET_STRATEGY_PERMISSION)))
        .addMethod(
          getUpdateRqIdcTempWrapReleaseMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.UpdateRqIdcTempWrapReleaseReq,
              Talvivel.Response>(
                service, METHODID_UPDATE_RQ_IDC_TEMP_WRAP_RELEASE)))
        .addMethod(
          getGetRqIdcTempWrapSnapshotMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.GetRqIdcTempWrapSnapshotReq,
              Talvivel.RqIdcTempWrap>(
                service, METHODID_GET_RQ_IDC_TEMP_WRAP_SNAPSHOT)))
        .addMethod(
          getMigrateStrategyDataMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.StrategyDataMigrate,
              Talvivel.Response>(
                service, METHODID_MIGRATE_STRATEGY_DATA)))
        .addMethod(
          getGetMigrateStrategyDataLimitMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Talvivel.StrategyDataMigrate,
              Talvivel.StrategyDataMigrateLimitResp>(
                service, METHODID_GET_MIGRATE_STRATEGY_DATA_LIMIT)))
        .build();
  }

  /**
   * Base class whose methods all delegate to the shared default (unimplemented) handlers.
   */
  public static abstract class BacktesterImplBase implements AsyncService {

    @Override
    public void applyStrategyPermission(Talvivel.Request request,
        StreamObserver<Talvivel.Response> responseObserver) {
      // Passes this instance, the request and the observer on to AsyncServiceDefaults; a subclass
      // replaces this body by overriding the method to serve the call itself.
      AsyncServiceDefaults.applyStrategyPermission(this, request, responseObserver);
    }

    @Override
    public void getStrategyPermission(Talvivel.Request request,
        StreamObserver<Talvivel.StrategyPermissionResp> responseObserver) {
      // Like every method in this class, it forwards to the AsyncServiceDefaults method of the
      // same name with this instance as the first argument.
      AsyncServiceDefaults.getStrategyPermission(this, request, responseObserver);
    }

    @Override
    public void getSysStrategyStatus(Talvivel.Request request,
        StreamObserver<Talvivel.GetStrategyResponse> responseObserver) {
      // Forwarded unchanged; only the request and observer types differ from the methods around
      // it.
      AsyncServiceDefaults.getSysStrategyStatus(this, request, responseObserver);
    }

    @Override
    public void getTradingStrategies(Talvivel.Request request,
        StreamObserver<Talvivel.GetStrategiesResponse> responseObserver) {
      AsyncServiceDefaults.getTradingStrategies(this, request, responseObserver);
    }

    @Override
    public void setTradingStrategy(Talvivel.SetRequest request,
        StreamObserver<Talvivel.Response> responseObserver) {
      // Subclasses that serve SetTradingStrategy override this; otherwise the call is handed to
      // AsyncServiceDefaults.
      AsyncServiceDefaults.setTradingStrategy(this, request, responseObserver);
    }

    @Override
    public void batchSetTradingStrategy(Talvivel.BatchSetRequest request,
        StreamObserver<Talvivel.Response> responseObserver) {
      // Same forwarding for the BatchSetRequest call.
      AsyncServiceDefaults.batchSetTradingStrategy(this, request, responseObserver);
    }

    @Override
    public void getStrategyEvents(Talvivel.ListRequest request,
        StreamObserver<Talvivel.GetEventsResponse> responseObserver) {
      AsyncServiceDefaults.getStrategyEvents(this, request, responseObserver);
    }

    @Override
    public void getStrategyOrders(Talvivel.OrderListRequest request,
        StreamObserver<Talvivel.GetOrdersResponse> responseObserver) {
      AsyncServiceDefaults.getStrategyOrders(this, request, responseObserver);
    }

    @Override
    public void getStrategyReport(Talvivel.Request request,
        StreamObserver<Talvivel.GetReportResponse> responseObserver) {
      AsyncServiceDefaults.getStrategyReport(this, request, responseObserver);
    }

    @Override
    public void setApiKey(Talvivel.SetRequest request,
        StreamObserver<Talvivel.Response> responseObserver) {
      // Forwarded with the SetRequest the client sent for SetApiKey.
      AsyncServiceDefaults.setApiKey(this, request, responseObserver);
    }

    @Override
    public void getApiKey(Talvivel.Request request,
        StreamObserver<Talvivel.GetApiKeyResponse> responseObserver) {
      AsyncServiceDefaults.getApiKey(this, request, responseObserver);
    }

    @Override
    public void setSync(Talvivel.SetRequest request,
        StreamObserver<Talvivel.Response> responseObserver) {
      AsyncServiceDefaults.setSync(this, request, responseObserver);
    }

    @Override
    public void setSyncSymbol(Talvivel.SetRequest request,
        StreamObserver<Talvivel.GetStrategyResponse> responseObserver) {
      // Forwarded with an observer typed for GetStrategyResponse, matching the setSyncSymbol
      // contract.
      AsyncServiceDefaults.setSyncSymbol(this, request, responseObserver);
    }

    @Override
    public void getSyncSet(Talvivel.Request request,
        StreamObserver<Talvivel.GetSyncSetResponse> responseObserver) {
      AsyncServiceDefaults.getSyncSet(this, request, responseObserver);
    }

    @Override
    public void getSyncFanCount(Talvivel.Request request,
        StreamObserver<Talvivel.GetSyncFanCountResponse> responseObserver) {
      AsyncServiceDefaults.getSyncFanCount(this, request, responseObserver);
    }

    @Override
    public void getSyncFans(Talvivel.ListRequest request,
        StreamObserver<Talvivel.GetSyncFansResponse> responseObserver) {
      AsyncServiceDefaults.getSyncFans(this, request, responseObserver);
    }

    @Override
    public void getPosition(Talvivel.Request request,
        StreamObserver<Talvivel.GetPositionResponse> responseObserver) {
      // Forwarded for GetPosition.
      AsyncServiceDefaults.getPosition(this, request, responseObserver);
    }

    @Override
    public void getSymbolRobots(Talvivel.Request request,
        StreamObserver<Talvivel.GetSymbolRobotsResponse> responseObserver) {
      AsyncServiceDefaults.getSymbolRobots(this, request, responseObserver);
    }

    @Override
    public void getStarGridInfo(Talvivel.Request request,
        StreamObserver<Talvivel.GetStarGridInfoResponse> responseObserver) {
      AsyncServiceDefaults.getStarGridInfo(this, request, responseObserver);
    }

    @Override
    public void getUserRunningSymbol(Talvivel.Request request,
        StreamObserver<Talvivel.GetUserRunningSymbolResponse> responseObserver) {
      AsyncServiceDefaults.getUserRunningSymbol(this, request, responseObserver);
    }

    @Override
    public void getExchangeBalance(Talvivel.GetExchangeBalanceRequest request,
        StreamObserver<Talvivel.ExchangeBalanceResponse> responseObserver) {
      // Forwarded with the GetExchangeBalanceRequest exactly as decoded.
      AsyncServiceDefaults.getExchangeBalance(this, request, responseObserver);
    }

    @Override
    public void getIndicatorsTemplatesSet(Talvivel.GetIndicatorsTemplatesSetRequest request,
        StreamObserver<Talvivel.GetIndicatorsTemplatesSetResponse> responseObserver) {
      AsyncServiceDefaults.getIndicatorsTemplatesSet(this, request, responseObserver);
    }

    @Override
    public void getBackTestResult(Talvivel.Request request,
        StreamObserver<Talvivel.BackTestResultResponse> responseObserver) {
      AsyncServiceDefaults.getBackTestResult(this, request, responseObserver);
    }

    @Override
    public void getExchangeAccountData(Talvivel.ExchangeAccountDataResult request,
        StreamObserver<Talvivel.ExchangeAccountDataResponse> responseObserver) {
      // Forwarded with the ExchangeAccountDataResult request message.
      AsyncServiceDefaults.getExchangeAccountData(this, request, responseObserver);
    }

    @Override
    public void getRqIdcTempWrap(Talvivel.GetRqIdcTempWrapReq request,
        StreamObserver<Talvivel.RqIdcTempWrapListResp> responseObserver) {
      AsyncServiceDefaults.getRqIdcTempWrap(this, request, responseObserver);
    }

    @Override
    public void addOrUpdateRqIdcTempWrap(Talvivel.RqIdcTempWrap request,
        StreamObserver<Talvivel.BaseIdResp> responseObserver) {
      // Forwarded; the observer here must receive a BaseIdResp.
      AsyncServiceDefaults.addOrUpdateRqIdcTempWrap(this, request, responseObserver);
    }

    @Override
    public void delRqIdcTempWrap(Talvivel.BaseIdReq request,
        StreamObserver<Talvivel.Response> responseObserver) {
      // Forwarded with the BaseIdReq for the delete call.
      AsyncServiceDefaults.delRqIdcTempWrap(this, request, responseObserver);
    }

    @Override
    public void updateRqIdcTempWrapRelease(Talvivel.UpdateRqIdcTempWrapReleaseReq request,
        StreamObserver<Talvivel.Response> responseObserver) {
      AsyncServiceDefaults.updateRqIdcTempWrapRelease(this, request, responseObserver);
    }

    @Override
    public void getRqIdcTempWrapSnapshot(Talvivel.GetRqIdcTempWrapSnapshotReq request,
        StreamObserver<Talvivel.RqIdcTempWrap> responseObserver) {
      // Forwarded; this observer accepts a bare RqIdcTempWrap.
      AsyncServiceDefaults.getRqIdcTempWrapSnapshot(this, request, responseObserver);
    }

    @Override
    public void migrateStrategyData(Talvivel.StrategyDataMigrate request,
        StreamObserver<Talvivel.Response> responseObserver) {
      AsyncServiceDefaults.migrateStrategyData(this, request, responseObserver);
    }

    @Override
    public void getMigrateStrategyDataLimit(Talvivel.StrategyDataMigrate request,
        StreamObserver<Talvivel.StrategyDataMigrateLimitResp> responseObserver) {
      // Forwarded for GetMigrateStrategyDataLimit, the last method of the contract.
      AsyncServiceDefaults.getMigrateStrategyDataLimit(this, request, responseObserver);
    }

    /**
     * Final, so subclasses cannot change how the definition is built; it hands this instance to
     * the static bindService as the AsyncService that receives every dispatched call.
     */
    public final ServerServiceDefinition bindService() {
      return BacktesterGrpc.bindService(this);
    }
  }

  /**
   * Callback-style client: each method returns at once and later reports the single reply or the
   * failure to the observer it was given. A stub is tied to one Channel and one CallOptions; the
   * inherited with-methods that change options produce a fresh stub through build, leaving this
   * one unchanged.
   */
  public static final class BacktesterStub extends AbstractAsyncStub<BacktesterStub> {
    /**
     * Private so that stubs are only created through newStub's factory and build.
     */
    private BacktesterStub(
        Channel channel, CallOptions callOptions) {
      // AbstractStub keeps the channel and options; getChannel and getCallOptions read them back
      // in every call method below.
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub whenever a derived stub with different options is needed, such as
     * after withDeadline or withInterceptors-style calls.
     */
    @Override
    public BacktesterStub build(
        Channel channel, CallOptions callOptions) {
      return new BacktesterStub(channel, callOptions);
    }

    public void applyStrategyPermission(Talvivel.Request request,
        StreamObserver<Talvivel.Response> responseObserver) {
      // Each invocation opens a new ClientCall with this stub's options. asyncUnaryCall sends the
      // single request and closes the sending side; the observer then gets onNext with the reply
      // followed by onCompleted, or onError carrying the failing status.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getApplyStrategyPermissionMethod(), getCallOptions()), request, responseObserver);
    }

    public void getStrategyPermission(Talvivel.Request request,
        StreamObserver<Talvivel.StrategyPermissionResp> responseObserver) {
      // Same pattern, targeting the GetStrategyPermission descriptor; the observer receives a
      // StrategyPermissionResp.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetStrategyPermissionMethod(), getCallOptions()), request, responseObserver);
    }

    public void getSysStrategyStatus(Talvivel.Request request,
        StreamObserver<Talvivel.GetStrategyResponse> responseObserver) {
      // The observer is typed for GetStrategyResponse, the reply type the descriptor's marshaller
      // decodes.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetSysStrategyStatusMethod(), getCallOptions()), request, responseObserver);
    }

    public void getTradingStrategies(Talvivel.Request request,
        StreamObserver<Talvivel.GetStrategiesResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetTradingStrategiesMethod(), getCallOptions()), request, responseObserver);
    }

    public void setTradingStrategy(Talvivel.SetRequest request,
        StreamObserver<Talvivel.Response> responseObserver) {
      // Sends the SetRequest under the SetTradingStrategy name; using the wrong descriptor here
      // would route the call to another server method with identical types.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSetTradingStrategyMethod(), getCallOptions()), request, responseObserver);
    }

    public void batchSetTradingStrategy(Talvivel.BatchSetRequest request,
        StreamObserver<Talvivel.Response> responseObserver) {
      // Opens a fresh call for BatchSetTradingStrategy; nothing is shared between calls except the
      // channel.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getBatchSetTradingStrategyMethod(), getCallOptions()), request, responseObserver);
    }

    public void getStrategyEvents(Talvivel.ListRequest request,
        StreamObserver<Talvivel.GetEventsResponse> responseObserver) {
      // ListRequest call for GetStrategyEvents; GetSyncFans uses the same request type but its own
      // descriptor.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetStrategyEventsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getStrategyOrders(Talvivel.OrderListRequest request,
        StreamObserver<Talvivel.GetOrdersResponse> responseObserver) {
      // Sends an OrderListRequest; the observer receives GetOrdersResponse.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetStrategyOrdersMethod(), getCallOptions()), request, responseObserver);
    }

    public void getStrategyReport(Talvivel.Request request,
        StreamObserver<Talvivel.GetReportResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetStrategyReportMethod(), getCallOptions()), request, responseObserver);
    }

    public void setApiKey(Talvivel.SetRequest request,
        StreamObserver<Talvivel.Response> responseObserver) {
      // SetApiKey shares request and reply types with setTradingStrategy and setSync, so only the
      // descriptor chosen here decides which server method runs.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSetApiKeyMethod(), getCallOptions()), request, responseObserver);
    }

    public void getApiKey(Talvivel.Request request,
        StreamObserver<Talvivel.GetApiKeyResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetApiKeyMethod(), getCallOptions()), request, responseObserver);
    }

    public void setSync(Talvivel.SetRequest request,
        StreamObserver<Talvivel.Response> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSetSyncMethod(), getCallOptions()), request, responseObserver);
    }

    public void setSyncSymbol(Talvivel.SetRequest request,
        StreamObserver<Talvivel.GetStrategyResponse> responseObserver) {
      // The reply arrives as GetStrategyResponse, unlike the other SetRequest calls.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSetSyncSymbolMethod(), getCallOptions()), request, responseObserver);
    }

    public void getSyncSet(Talvivel.Request request,
        StreamObserver<Talvivel.GetSyncSetResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetSyncSetMethod(), getCallOptions()), request, responseObserver);
    }

    public void getSyncFanCount(Talvivel.Request request,
        StreamObserver<Talvivel.GetSyncFanCountResponse> responseObserver) {
      // Asynchronous call for GetSyncFanCount.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetSyncFanCountMethod(), getCallOptions()), request, responseObserver);
    }

    public void getSyncFans(Talvivel.ListRequest request,
        StreamObserver<Talvivel.GetSyncFansResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetSyncFansMethod(), getCallOptions()), request, responseObserver);
    }

    public void getPosition(Talvivel.Request request,
        StreamObserver<Talvivel.GetPositionResponse> responseObserver) {
      // Asynchronous call for GetPosition; the first call to getGetPositionMethod, whichever stub
      // makes it, builds the descriptor.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetPositionMethod(), getCallOptions()), request, responseObserver);
    }

    public void getSymbolRobots(Talvivel.Request request,
        StreamObserver<Talvivel.GetSymbolRobotsResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetSymbolRobotsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getStarGridInfo(Talvivel.Request request,
        StreamObserver<Talvivel.GetStarGridInfoResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetStarGridInfoMethod(), getCallOptions()), request, responseObserver);
    }

    public void getUserRunningSymbol(Talvivel.Request request,
        StreamObserver<Talvivel.GetUserRunningSymbolResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetUserRunningSymbolMethod(), getCallOptions()), request, responseObserver);
    }

    public void getExchangeBalance(Talvivel.GetExchangeBalanceRequest request,
        StreamObserver<Talvivel.ExchangeBalanceResponse> responseObserver) {
      // Sends a GetExchangeBalanceRequest; the observer receives ExchangeBalanceResponse.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetExchangeBalanceMethod(), getCallOptions()), request, responseObserver);
    }

    public void getIndicatorsTemplatesSet(Talvivel.GetIndicatorsTemplatesSetRequest request,
        StreamObserver<Talvivel.GetIndicatorsTemplatesSetResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetIndicatorsTemplatesSetMethod(), getCallOptions()), request, responseObserver);
    }

    public void getBackTestResult(Talvivel.Request request,
        StreamObserver<Talvivel.BackTestResultResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetBackTestResultMethod(), getCallOptions()), request, responseObserver);
    }

    public void getExchangeAccountData(Talvivel.ExchangeAccountDataResult request,
        StreamObserver<Talvivel.ExchangeAccountDataResponse> responseObserver) {
      // The request message type is ExchangeAccountDataResult.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetExchangeAccountDataMethod(), getCallOptions()), request, responseObserver);
    }

    public void getRqIdcTempWrap(Talvivel.GetRqIdcTempWrapReq request,
        StreamObserver<Talvivel.RqIdcTempWrapListResp> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRqIdcTempWrapMethod(), getCallOptions()), request, responseObserver);
    }

    public void addOrUpdateRqIdcTempWrap(Talvivel.RqIdcTempWrap request,
        StreamObserver<Talvivel.BaseIdResp> responseObserver) {
      // Sends an RqIdcTempWrap message; a BaseIdResp comes back through the observer.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getAddOrUpdateRqIdcTempWrapMethod(), getCallOptions()), request, responseObserver);
    }

    public void delRqIdcTempWrap(Talvivel.BaseIdReq request,
        StreamObserver<Talvivel.Response> responseObserver) {
      // Sends a BaseIdReq for the delete call.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDelRqIdcTempWrapMethod(), getCallOptions()), request, responseObserver);
    }

    public void updateRqIdcTempWrapRelease(Talvivel.UpdateRqIdcTempWrapReleaseReq request,
        StreamObserver<Talvivel.Response> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateRqIdcTempWrapReleaseMethod(), getCallOptions()), request, responseObserver);
    }

    public void getRqIdcTempWrapSnapshot(Talvivel.GetRqIdcTempWrapSnapshotReq request,
        StreamObserver<Talvivel.RqIdcTempWrap> responseObserver) {
      // The reply delivered to the observer is a bare RqIdcTempWrap.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRqIdcTempWrapSnapshotMethod(), getCallOptions()), request, responseObserver);
    }

    public void migrateStrategyData(Talvivel.StrategyDataMigrate request,
        StreamObserver<Talvivel.Response> responseObserver) {
      // Migration request; success or failure is reported through the generic Response or onError.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getMigrateStrategyDataMethod(), getCallOptions()), request, responseObserver);
    }

    public void getMigrateStrategyDataLimit(Talvivel.StrategyDataMigrate request,
        StreamObserver<Talvivel.StrategyDataMigrateLimitResp> responseObserver) {
      // Same request type as migrateStrategyData, different descriptor and reply type.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetMigrateStrategyDataLimitMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client: each method waits on the calling thread for the reply and returns it
   * directly. A non-OK status is thrown as a StatusRuntimeException rather than returned, so
   * callers handle failures with try/catch.
   */
  public static final class BacktesterBlockingStub extends AbstractBlockingStub<BacktesterBlockingStub> {
    /**
     * Private, reached only through newBlockingStub's factory and build.
     */
    private BacktesterBlockingStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets the inherited with-methods create a blocking stub carrying the changed options.
     */
    @Override
    public BacktesterBlockingStub build(
        Channel channel, CallOptions callOptions) {
      return new BacktesterBlockingStub(channel, callOptions);
    }

    public Talvivel.Response applyStrategyPermission(Talvivel.Request request) {
      // blockingUnaryCall creates the call itself from channel, descriptor and options, sends the
      // request and waits for the single reply.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getApplyStrategyPermissionMethod(), getCallOptions(), request);
    }

    public Talvivel.StrategyPermissionResp getStrategyPermission(Talvivel.Request request) {
      // Blocks until a StrategyPermissionResp arrives or the call fails.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetStrategyPermissionMethod(), getCallOptions(), request);
    }

    public Talvivel.GetStrategyResponse getSysStrategyStatus(Talvivel.Request request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetSysStrategyStatusMethod(), getCallOptions(), request);
    }

    public Talvivel.GetStrategiesResponse getTradingStrategies(Talvivel.Request request) {
      // Blocks for the GetStrategiesResponse.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetTradingStrategiesMethod(), getCallOptions(), request);
    }

    public Talvivel.Response setTradingStrategy(Talvivel.SetRequest request) {
      // Returns the generic Response for SetTradingStrategy; a failing status is thrown, not
      // encoded in the return value.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getSetTradingStrategyMethod(), getCallOptions(), request);
    }

    public Talvivel.Response batchSetTradingStrategy(Talvivel.BatchSetRequest request) {
      // Blocks for the batch call's generic Response.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getBatchSetTradingStrategyMethod(), getCallOptions(), request);
    }

    public Talvivel.GetEventsResponse getStrategyEvents(Talvivel.ListRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetStrategyEventsMethod(), getCallOptions(), request);
    }

    public Talvivel.GetOrdersResponse getStrategyOrders(Talvivel.OrderListRequest request) {
      // Blocks for the GetOrdersResponse.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetStrategyOrdersMethod(), getCallOptions(), request);
    }

    public Talvivel.GetReportResponse getStrategyReport(Talvivel.Request request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetStrategyReportMethod(), getCallOptions(), request);
    }

    public Talvivel.Response setApiKey(Talvivel.SetRequest request) {
      // Returns the generic Response for SetApiKey.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getSetApiKeyMethod(), getCallOptions(), request);
    }

    public Talvivel.GetApiKeyResponse getApiKey(Talvivel.Request request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetApiKeyMethod(), getCallOptions(), request);
    }

    public Talvivel.Response setSync(Talvivel.SetRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getSetSyncMethod(), getCallOptions(), request);
    }

    public Talvivel.GetStrategyResponse setSyncSymbol(Talvivel.SetRequest request) {
      // Returns a GetStrategyResponse, not the generic Response of the other setters.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getSetSyncSymbolMethod(), getCallOptions(), request);
    }

    public Talvivel.GetSyncSetResponse getSyncSet(Talvivel.Request request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetSyncSetMethod(), getCallOptions(), request);
    }

    public Talvivel.GetSyncFanCountResponse getSyncFanCount(Talvivel.Request request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetSyncFanCountMethod(), getCallOptions(), request);
    }

    public Talvivel.GetSyncFansResponse getSyncFans(Talvivel.ListRequest request) {
      // Blocks for the GetSyncFansResponse of a ListRequest.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetSyncFansMethod(), getCallOptions(), request);
    }

    public Talvivel.GetPositionResponse getPosition(Talvivel.Request request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetPositionMethod(), getCallOptions(), request);
    }

    public Talvivel.GetSymbolRobotsResponse getSymbolRobots(Talvivel.Request request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetSymbolRobotsMethod(), getCallOptions(), request);
    }

    public Talvivel.GetStarGridInfoResponse getStarGridInfo(Talvivel.Request request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetStarGridInfoMethod(), getCallOptions(), request);
    }

    public Talvivel.GetUserRunningSymbolResponse getUserRunningSymbol(Talvivel.Request request) {
      // Blocks for the GetUserRunningSymbolResponse.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetUserRunningSymbolMethod(), getCallOptions(), request);
    }

    public Talvivel.ExchangeBalanceResponse getExchangeBalance(Talvivel.GetExchangeBalanceRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetExchangeBalanceMethod(), getCallOptions(), request);
    }

    public Talvivel.GetIndicatorsTemplatesSetResponse getIndicatorsTemplatesSet(Talvivel.GetIndicatorsTemplatesSetRequest request) {
      // Blocks for the templates-set reply.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetIndicatorsTemplatesSetMethod(), getCallOptions(), request);
    }

    public Talvivel.BackTestResultResponse getBackTestResult(Talvivel.Request request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetBackTestResultMethod(), getCallOptions(), request);
    }

    public Talvivel.ExchangeAccountDataResponse getExchangeAccountData(Talvivel.ExchangeAccountDataResult request) {
      // Takes the ExchangeAccountDataResult request message and blocks for
      // ExchangeAccountDataResponse.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetExchangeAccountDataMethod(), getCallOptions(), request);
    }

    public Talvivel.RqIdcTempWrapListResp getRqIdcTempWrap(Talvivel.GetRqIdcTempWrapReq request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetRqIdcTempWrapMethod(), getCallOptions(), request);
    }

    public Talvivel.BaseIdResp addOrUpdateRqIdcTempWrap(Talvivel.RqIdcTempWrap request) {
      // Returns the BaseIdResp for an add-or-update of an RqIdcTempWrap.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getAddOrUpdateRqIdcTempWrapMethod(), getCallOptions(), request);
    }

    public Talvivel.Response delRqIdcTempWrap(Talvivel.BaseIdReq request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getDelRqIdcTempWrapMethod(), getCallOptions(), request);
    }

    public Talvivel.Response updateRqIdcTempWrapRelease(Talvivel.UpdateRqIdcTempWrapReleaseReq request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateRqIdcTempWrapReleaseMethod(), getCallOptions(), request);
    }

    public Talvivel.RqIdcTempWrap getRqIdcTempWrapSnapshot(Talvivel.GetRqIdcTempWrapSnapshotReq request) {
      // Returns a bare RqIdcTempWrap.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetRqIdcTempWrapSnapshotMethod(), getCallOptions(), request);
    }

    public Talvivel.Response migrateStrategyData(Talvivel.StrategyDataMigrate request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getMigrateStrategyDataMethod(), getCallOptions(), request);
    }

    public Talvivel.StrategyDataMigrateLimitResp getMigrateStrategyDataLimit(Talvivel.StrategyDataMigrate request) {
      // Blocks for the StrategyDataMigrateLimitResp.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetMigrateStrategyDataLimitMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future-style client: each method returns a ListenableFuture at once; the future completes with
   * the reply or fails with the call's status, and cancelling the future cancels the call in
   * flight.
   */
  public static final class BacktesterFutureStub extends AbstractFutureStub<BacktesterFutureStub> {
    /**
     * Private, reached only through newFutureStub's factory and build.
     */
    private BacktesterFutureStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets the inherited with-methods produce a future stub with the changed options.
     */
    @Override
    public BacktesterFutureStub build(
        Channel channel, CallOptions callOptions) {
      return new BacktesterFutureStub(channel, callOptions);
    }

    public ListenableFuture<Talvivel.Response> applyStrategyPermission(
        Talvivel.Request request) {
      // futureUnaryCall starts the given ClientCall and ties its single reply or failure to the
      // returned future.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getApplyStrategyPermissionMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.StrategyPermissionResp> getStrategyPermission(
        Talvivel.Request request) {
      // Future of StrategyPermissionResp.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetStrategyPermissionMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.GetStrategyResponse> getSysStrategyStatus(
        Talvivel.Request request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetSysStrategyStatusMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.GetStrategiesResponse> getTradingStrategies(
        Talvivel.Request request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetTradingStrategiesMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.Response> setTradingStrategy(
        Talvivel.SetRequest request) {
      // Future of the generic Response for SetTradingStrategy.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getSetTradingStrategyMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.Response> batchSetTradingStrategy(
        Talvivel.BatchSetRequest request) {
      // Future of the generic Response for the batch call.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getBatchSetTradingStrategyMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.GetEventsResponse> getStrategyEvents(
        Talvivel.ListRequest request) {
      // Future of GetEventsResponse for a ListRequest.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetStrategyEventsMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.GetOrdersResponse> getStrategyOrders(
        Talvivel.OrderListRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetStrategyOrdersMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.GetReportResponse> getStrategyReport(
        Talvivel.Request request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetStrategyReportMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.Response> setApiKey(
        Talvivel.SetRequest request) {
      // Future of the generic Response for SetApiKey.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getSetApiKeyMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.GetApiKeyResponse> getApiKey(
        Talvivel.Request request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetApiKeyMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.Response> setSync(
        Talvivel.SetRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getSetSyncMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.GetStrategyResponse> setSyncSymbol(
        Talvivel.SetRequest request) {
      // Future of GetStrategyResponse, the one setter reply that is not the generic Response.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getSetSyncSymbolMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.GetSyncSetResponse> getSyncSet(
        Talvivel.Request request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetSyncSetMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.GetSyncFanCountResponse> getSyncFanCount(
        Talvivel.Request request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetSyncFanCountMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.GetSyncFansResponse> getSyncFans(
        Talvivel.ListRequest request) {
      // Future of GetSyncFansResponse.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetSyncFansMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.GetPositionResponse> getPosition(
        Talvivel.Request request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetPositionMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.GetSymbolRobotsResponse> getSymbolRobots(
        Talvivel.Request request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetSymbolRobotsMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.GetStarGridInfoResponse> getStarGridInfo(
        Talvivel.Request request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetStarGridInfoMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.GetUserRunningSymbolResponse> getUserRunningSymbol(
        Talvivel.Request request) {
      // Future of GetUserRunningSymbolResponse.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetUserRunningSymbolMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.ExchangeBalanceResponse> getExchangeBalance(
        Talvivel.GetExchangeBalanceRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetExchangeBalanceMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.GetIndicatorsTemplatesSetResponse> getIndicatorsTemplatesSet(
        Talvivel.GetIndicatorsTemplatesSetRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetIndicatorsTemplatesSetMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.BackTestResultResponse> getBackTestResult(
        Talvivel.Request request) {
      // Future of BackTestResultResponse.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetBackTestResultMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.ExchangeAccountDataResponse> getExchangeAccountData(
        Talvivel.ExchangeAccountDataResult request) {
      // The request is an ExchangeAccountDataResult message.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetExchangeAccountDataMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.RqIdcTempWrapListResp> getRqIdcTempWrap(
        Talvivel.GetRqIdcTempWrapReq request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRqIdcTempWrapMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.BaseIdResp> addOrUpdateRqIdcTempWrap(
        Talvivel.RqIdcTempWrap request) {
      // Future of BaseIdResp for the add-or-update call.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getAddOrUpdateRqIdcTempWrapMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.Response> delRqIdcTempWrap(
        Talvivel.BaseIdReq request) {
      // Future of the generic Response for the delete call.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getDelRqIdcTempWrapMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.Response> updateRqIdcTempWrapRelease(
        Talvivel.UpdateRqIdcTempWrapReleaseReq request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateRqIdcTempWrapReleaseMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.RqIdcTempWrap> getRqIdcTempWrapSnapshot(
        Talvivel.GetRqIdcTempWrapSnapshotReq request) {
      // Future of a bare RqIdcTempWrap.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRqIdcTempWrapSnapshotMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.Response> migrateStrategyData(
        Talvivel.StrategyDataMigrate request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getMigrateStrategyDataMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Talvivel.StrategyDataMigrateLimitResp> getMigrateStrategyDataLimit(
        Talvivel.StrategyDataMigrate request) {
      // Future of StrategyDataMigrateLimitResp.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetMigrateStrategyDataLimitMethod(), getCallOptions()), request);
    }
  }

  /**
   * Handler ids used only as switch labels in MethodHandlers and as constructor arguments in
   * bindService. They need only be distinct and agree between those two places; they are numbered
   * in getServiceDescriptor's order, which is why ApplyStrategyPermission, declared first among
   * the getters, has id 25.
   */
  private static final int METHODID_GET_SYS_STRATEGY_STATUS = 0;
  private static final int METHODID_GET_TRADING_STRATEGIES = 1;
  private static final int METHODID_SET_TRADING_STRATEGY = 2;
  private static final int METHODID_BATCH_SET_TRADING_STRATEGY = 3;
  private static final int METHODID_GET_STRATEGY_EVENTS = 4;
  private static final int METHODID_GET_STRATEGY_ORDERS = 5;
  private static final int METHODID_GET_STRATEGY_REPORT = 6;
  private static final int METHODID_SET_API_KEY = 7;
  private static final int METHODID_GET_API_KEY = 8;
  private static final int METHODID_SET_SYNC = 9;
  private static final int METHODID_SET_SYNC_SYMBOL = 10;
  private static final int METHODID_GET_SYNC_SET = 11;
  private static final int METHODID_GET_SYNC_FAN_COUNT = 12;
  private static final int METHODID_GET_SYNC_FANS = 13;
  private static final int METHODID_GET_POSITION = 14;
  private static final int METHODID_GET_SYMBOL_ROBOTS = 15;
  private static final int METHODID_GET_STAR_GRID_INFO = 16;
  private static final int METHODID_GET_USER_RUNNING_SYMBOL = 17;
  private static final int METHODID_GET_EXCHANGE_BALANCE = 18;
  private static final int METHODID_GET_INDICATORS_TEMPLATES_SET = 19;
  private static final int METHODID_GET_BACK_TEST_RESULT = 20;
  private static final int METHODID_GET_EXCHANGE_ACCOUNT_DATA = 21;
  private static final int METHODID_GET_RQ_IDC_TEMP_WRAP = 22;
  private static final int METHODID_ADD_OR_UPDATE_RQ_IDC_TEMP_WRAP = 23;
  private static final int METHODID_DEL_RQ_IDC_TEMP_WRAP = 24;
  /**
   * From here to 30 the ids continue the registration order: ApplyStrategyPermission and
   * GetStrategyPermission at 25 and 26, then the remaining RqIdcTempWrap and migration calls.
   */
  private static final int METHODID_APPLY_STRATEGY_PERMISSION = 25;
  private static final int METHODID_GET_STRATEGY_PERMISSION = 26;
  private static final int METHODID_UPDATE_RQ_IDC_TEMP_WRAP_RELEASE = 27;
  private static final int METHODID_GET_RQ_IDC_TEMP_WRAP_SNAPSHOT = 28;
  private static final int METHODID_MIGRATE_STRATEGY_DATA = 29;
  /**
   * Highest id; a new method would take 31 and need a new case in invoke and a new add in both
   * bindService and getServiceDescriptor.
   */
  private static final int METHODID_GET_MIGRATE_STRATEGY_DATA_LIMIT = 30;

  /**
   * Adapter from the library's per-method callback shapes to AsyncService: one instance per
   * registered method, holding the implementation and the id that selects which method to call. It
   * also implements the bidirectional-streaming interface, though bindService only ever wraps it
   * in asyncUnaryCall.
   */
  public static final class MethodHandlers<Req, Resp> implements
      ServerCalls.UnaryMethod<Req, Resp>,
      ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service every call is routed to; shared by all thirty-one handler instances that
     * bindService creates for it.
     */
    private final AsyncService serviceImpl;
    /**
     * Fixed at construction; decides the switch branch taken on every call this instance handles.
     */
    private final int methodId;

    /**
     * Public and unchecked: any int is accepted here, and an id with no matching case only shows
     * up when a call arrives.
     */
    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Called by the single-reply server handler with the decoded request. The switch picks the
     * AsyncService method and casts request and observer to its types; the casts are unchecked, so
     * pairing an id with a descriptor of different types in bindService would surface as
     * ClassCastException at call time rather than at compile time.
     */
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        // Case order differs from numeric order; only the label values matter to the switch.
        case METHODID_APPLY_STRATEGY_PERMISSION:
          // Each branch ends in break so that exactly one service method runs per call.
          serviceImpl.applyStrategyPermission((Talvivel.Request) request,
              (StreamObserver<Talvivel.Response>) responseObserver);
          break;
        case METHODID_GET_STRATEGY_PERMISSION:
          serviceImpl.getStrategyPermission((Talvivel.Request) request,
              (StreamObserver<Talvivel.StrategyPermissionResp>) responseObserver);
          break;
        case METHODID_GET_SYS_STRATEGY_STATUS:
          serviceImpl.getSysStrategyStatus((Talvivel.Request) request,
              (StreamObserver<Talvivel.GetStrategyResponse>) responseObserver);
          break;
        case METHODID_GET_TRADING_STRATEGIES:
          serviceImpl.getTradingStrategies((Talvivel.Request) request,
              (StreamObserver<Talvivel.GetStrategiesResponse>) responseObserver);
          break;
        case METHODID_SET_TRADING_STRATEGY:
          serviceImpl.setTradingStrategy((Talvivel.SetRequest) request,
              (StreamObserver<Talvivel.Response>) responseObserver);
          break;
        case METHODID_BATCH_SET_TRADING_STRATEGY:
          serviceImpl.batchSetTradingStrategy((Talvivel.BatchSetRequest) request,
              (StreamObserver<Talvivel.Response>) responseObserver);
          break;
        case METHODID_GET_STRATEGY_EVENTS:
          serviceImpl.getStrategyEvents((Talvivel.ListRequest) request,
              (StreamObserver<Talvivel.GetEventsResponse>) responseObserver);
          break;
        case METHODID_GET_STRATEGY_ORDERS:
          serviceImpl.getStrategyOrders((Talvivel.OrderListRequest) request,
              (StreamObserver<Talvivel.GetOrdersResponse>) responseObserver);
          break;
        case METHODID_GET_STRATEGY_REPORT:
          serviceImpl.getStrategyReport((Talvivel.Request) request,
              (StreamObserver<Talvivel.GetReportResponse>) responseObserver);
          break;
        case METHODID_SET_API_KEY:
          serviceImpl.setApiKey((Talvivel.SetRequest) request,
              (StreamObserver<Talvivel.Response>) responseObserver);
          break;
        case METHODID_GET_API_KEY:
          serviceImpl.getApiKey((Talvivel.Request) request,
              (StreamObserver<Talvivel.GetApiKeyResponse>) responseObserver);
          break;
        case METHODID_SET_SYNC:
          serviceImpl.setSync((Talvivel.SetRequest) request,
              (StreamObserver<Talvivel.Response>) responseObserver);
          break;
        case METHODID_SET_SYNC_SYMBOL:
          serviceImpl.setSyncSymbol((Talvivel.SetRequest) request,
              (StreamObserver<Talvivel.GetStrategyResponse>) responseObserver);
          break;
        case METHODID_GET_SYNC_SET:
          serviceImpl.getSyncSet((Talvivel.Request) request,
              (StreamObserver<Talvivel.GetSyncSetResponse>) responseObserver);
          break;
        case METHODID_GET_SYNC_FAN_COUNT:
          serviceImpl.getSyncFanCount((Talvivel.Request) request,
              (StreamObserver<Talvivel.GetSyncFanCountResponse>) responseObserver);
          break;
        case METHODID_GET_SYNC_FANS:
          serviceImpl.getSyncFans((Talvivel.ListRequest) request,
              (StreamObserver<Talvivel.GetSyncFansResponse>) responseObserver);
          break;
        case METHODID_GET_POSITION:
          serviceImpl.getPosition((Talvivel.Request) request,
              (StreamObserver<Talvivel.GetPositionResponse>) responseObserver);
          break;
        case METHODID_GET_SYMBOL_ROBOTS:
          serviceImpl.getSymbolRobots((Talvivel.Request) request,
              (StreamObserver<Talvivel.GetSymbolRobotsResponse>) responseObserver);
          break;
        case METHODID_GET_STAR_GRID_INFO:
          serviceImpl.getStarGridInfo((Talvivel.Request) request,
              (StreamObserver<Talvivel.GetStarGridInfoResponse>) responseObserver);
          break;
        case METHODID_GET_USER_RUNNING_SYMBOL:
          serviceImpl.getUserRunningSymbol((Talvivel.Request) request,
              (StreamObserver<Talvivel.GetUserRunningSymbolResponse>) responseObserver);
          break;
        case METHODID_GET_EXCHANGE_BALANCE:
          serviceImpl.getExchangeBalance((Talvivel.GetExchangeBalanceRequest) request,
              (StreamObserver<Talvivel.ExchangeBalanceResponse>) responseObserver);
          break;
        case METHODID_GET_INDICATORS_TEMPLATES_SET:
          // Casts to GetIndicatorsTemplatesSetRequest, the type the matching descriptor's
          // marshaller parses.
          serviceImpl.getIndicatorsTemplatesSet((Talvivel.GetIndicatorsTemplatesSetRequest) request,
              (StreamObserver<Talvivel.GetIndicatorsTemplatesSetResponse>) responseObserver);
          break;
        case METHODID_GET_BACK_TEST_RESULT:
          serviceImpl.getBackTestResult((Talvivel.Request) request,
              (StreamObserver<Talvivel.BackTestResultResponse>) responseObserver);
          break;
        case METHODID_GET_EXCHANGE_ACCOUNT_DATA:
          // The request cast is to ExchangeAccountDataResult, matching
          // getGetExchangeAccountDataMethod's request type.
          serviceImpl.getExchangeAccountData((Talvivel.ExchangeAccountDataResult) request,
              (StreamObserver<Talvivel.ExchangeAccountDataResponse>) responseObserver);
          break;
        case METHODID_GET_RQ_IDC_TEMP_WRAP:
          serviceImpl.getRqIdcTempWrap((Talvivel.GetRqIdcTempWrapReq) request,
              (StreamObserver<Talvivel.RqIdcTempWrapListResp>) responseObserver);
          break;
        case METHODID_ADD_OR_UPDATE_RQ_IDC_TEMP_WRAP:
          // The request is cast to RqIdcTempWrap and the observer to one accepting BaseIdResp.
          serviceImpl.addOrUpdateRqIdcTempWrap((Talvivel.RqIdcTempWrap) request,
              (StreamObserver<Talvivel.BaseIdResp>) responseObserver);
          break;
        case METHODID_DEL_RQ_IDC_TEMP_WRAP:
          serviceImpl.delRqIdcTempWrap((Talvivel.BaseIdReq) request,
              (StreamObserver<Talvivel.Response>) responseObserver);
          break;
        case METHODID_UPDATE_RQ_IDC_TEMP_WRAP_RELEASE:
          serviceImpl.updateRqIdcTempWrapRelease((Talvivel.UpdateRqIdcTempWrapReleaseReq) request,
              (StreamObserver<Talvivel.Response>) responseObserver);
          break;
        case METHODID_GET_RQ_IDC_TEMP_WRAP_SNAPSHOT:
          // The observer here takes RqIdcTempWrap, the same type used as a request in the
          // add-or-update branch.
          serviceImpl.getRqIdcTempWrapSnapshot((Talvivel.GetRqIdcTempWrapSnapshotReq) request,
              (StreamObserver<Talvivel.RqIdcTempWrap>) responseObserver);
          break;
        case METHODID_MIGRATE_STRATEGY_DATA:
          serviceImpl.migrateStrategyData((Talvivel.StrategyDataMigrate) request,
              (StreamObserver<Talvivel.Response>) responseObserver);
          break;
        case METHODID_GET_MIGRATE_STRATEGY_DATA_LIMIT:
          // Shares the request cast with the branch above; the observer type is the only
          // difference.
          serviceImpl.getMigrateStrategyDataLimit((Talvivel.StrategyDataMigrate) request,
              (StreamObserver<Talvivel.StrategyDataMigrateLimitResp>) responseObserver);
          break;
        // An id outside 0 to 30 can only come from constructing MethodHandlers directly; it fails
        // loudly with AssertionError instead of leaving the call without a reply.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Stream-shaped entry point required by the bidirectional interface. The switch has no case
     * for any id, so every call lands in the default and throws AssertionError; bindService never
     * registers a handler that reaches this method.
     */
    @SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Built once by getServiceDescriptor and then shared, including by every bindService call;
   * volatile for the same publication reason as the method descriptor fields.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Double-checked lazy build of the descriptor listing all thirty-one methods under SERVICE_NAME.
   * The ServiceDescriptor builder checks that each method's full name begins with that service
   * name and that no name repeats, so a mismatched literal in any getter throws
   * IllegalArgumentException on first use.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    // One volatile read on the fast path; after the first build every call returns this value.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (BacktesterGrpc.class) {
        // Re-read under the lock so that two threads racing past the first check still share one
        // descriptor. The getters called below take the same class monitor again, which succeeds
        // because the monitor is reentrant.
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetSysStrategyStatusMethod())
              .addMethod(getGetTradingStrategiesMethod())
              .addMethod(getSetTradingStrategyMethod())
              .addMethod(getBatchSetTradingStrategyMethod())
              .addMethod(getGetStrategyEventsMethod())
              .addMethod(getGetStrategyOrdersMethod())
              .addMethod(getGetStrategyReportMethod())
              .addMethod(getSetApiKeyMethod())
              .addMethod(getGetApiKeyMethod())
              .addMethod(getSetSyncMethod())
              .addMethod(getSetSyncSymbolMethod())
              .addMethod(getGetSyncSetMethod())
              .addMethod(getGetSyncFanCountMethod())
              .addMethod(getGetSyncFansMethod())
              .addMethod(getGetPositionMethod())
              .addMethod(getGetSymbolRobotsMethod())
              .addMethod(getGetStarGridInfoMethod())
              .addMethod(getGetUserRunningSymbolMethod())
              .addMethod(getGetExchangeBalanceMethod())
              .addMethod(getGetIndicatorsTemplatesSetMethod())
              .addMethod(getGetBackTestResultMethod())
              .addMethod(getGetExchangeAccountDataMethod())
              .addMethod(getGetRqIdcTempWrapMethod())
              .addMethod(getAddOrUpdateRqIdcTempWrapMethod())
              .addMethod(getDelRqIdcTempWrapMethod())
              .addMethod(getApplyStrategyPermissionMethod())
              .addMethod(getGetStrategyPermissionMethod())
              .addMethod(getUpdateRqIdcTempWrapReleaseMethod())
              .addMethod(getGetRqIdcTempWrapSnapshotMethod())
              .addMethod(getMigrateStrategyDataMethod())
              .addMethod(getGetMigrateStrategyDataLimitMethod())
              .build();
        }
      }
    }
    // Non-null on every path: the cached descriptor or the one just built.
    return result;
  }
}
