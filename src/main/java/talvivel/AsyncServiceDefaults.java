// The AsyncService interface's default bodies: every RPC a service does not override answers
// UNIMPLEMENTED, as gRPC's generated code does. BacktesterImplBase delegates here.
package talvivel;

import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

/**
 * Final and static-only. Each method takes the service as self, in the place of a default
 * interface method's receiver, plus that RPC's request and the caller's response observer.
 */
final class AsyncServiceDefaults {
  /**
   * The private constructor keeps the class from being instantiated.
   */
  private AsyncServiceDefaults() {}

  static void applyStrategyPermission(BacktesterGrpc.AsyncService self, Talvivel.Request request,
      StreamObserver<Talvivel.Response> responseObserver) {
    // ServerCalls.asyncUnimplementedUnaryCall ends the call by giving responseObserver an
    // UNIMPLEMENTED status error whose description names the descriptor's full method name. After
    // that onError, nothing more may go to the observer.
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getApplyStrategyPermissionMethod(), responseObserver);
  }

  static void getStrategyPermission(BacktesterGrpc.AsyncService self, Talvivel.Request request,
      StreamObserver<Talvivel.StrategyPermissionResp> responseObserver) {
    // Each descriptor getter must match its own method, or the error would name the wrong RPC to
    // the client.
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getGetStrategyPermissionMethod(), responseObserver);
  }

  /**
   * This shares its response type, GetStrategyResponse, with setSyncSymbol, but each reports its
   * own method name through its own descriptor.
   */
  static void getSysStrategyStatus(BacktesterGrpc.AsyncService self, Talvivel.Request request,
      StreamObserver<Talvivel.GetStrategyResponse> responseObserver) {
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getGetSysStrategyStatusMethod(), responseObserver);
  }

  /**
   * Each method takes a single request message, the shape of unary and server-streaming RPCs,
   * which is what asyncUnimplementedUnaryCall serves. The observer's response type only fixes the
   * generic, since no response message is ever built.
   */
  static void getTradingStrategies(BacktesterGrpc.AsyncService self, Talvivel.Request request,
      StreamObserver<Talvivel.GetStrategiesResponse> responseObserver) {
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getGetTradingStrategiesMethod(), responseObserver);
  }

  static void setTradingStrategy(BacktesterGrpc.AsyncService self, Talvivel.SetRequest request,
      StreamObserver<Talvivel.Response> responseObserver) {
    // setTradingStrategy, setApiKey and setSync all take SetRequest and answer Response, so only
    // the descriptor tells their errors apart.
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getSetTradingStrategyMethod(), responseObserver);
  }

  static void batchSetTradingStrategy(BacktesterGrpc.AsyncService self, Talvivel.BatchSetRequest request,
      StreamObserver<Talvivel.Response> responseObserver) {
    // The whole batch fails at once with one error, whatever the request holds.
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getBatchSetTradingStrategyMethod(), responseObserver);
  }

  static void getStrategyEvents(BacktesterGrpc.AsyncService self, Talvivel.ListRequest request,
      StreamObserver<Talvivel.GetEventsResponse> responseObserver) {
    // A gRPC Java client stub sees this as a StatusRuntimeException whose status code is
    // UNIMPLEMENTED.
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getGetStrategyEventsMethod(), responseObserver);
  }

  static void getStrategyOrders(BacktesterGrpc.AsyncService self, Talvivel.OrderListRequest request,
      StreamObserver<Talvivel.GetOrdersResponse> responseObserver) {
    // No request field is read before failing, so even a default-instance request gets the same
    // answer.
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getGetStrategyOrdersMethod(), responseObserver);
  }

  static void getStrategyReport(BacktesterGrpc.AsyncService self, Talvivel.Request request,
      StreamObserver<Talvivel.GetReportResponse> responseObserver) {
    // Neither onNext nor onCompleted is called, so the client receives no report message.
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getGetStrategyReportMethod(), responseObserver);
  }

  static void setApiKey(BacktesterGrpc.AsyncService self, Talvivel.SetRequest request,
      StreamObserver<Talvivel.Response> responseObserver) {
    // The call fails before anything else happens, so no key is stored.
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getSetApiKeyMethod(), responseObserver);
  }

  static void getApiKey(BacktesterGrpc.AsyncService self, Talvivel.Request request,
      StreamObserver<Talvivel.GetApiKeyResponse> responseObserver) {
    // The helper calls onError directly, so the error is delivered before this method returns.
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getGetApiKeyMethod(), responseObserver);
  }

  static void setSync(BacktesterGrpc.AsyncService self, Talvivel.SetRequest request,
      StreamObserver<Talvivel.Response> responseObserver) {
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getSetSyncMethod(), responseObserver);
  }

  static void setSyncSymbol(BacktesterGrpc.AsyncService self, Talvivel.SetRequest request,
      StreamObserver<Talvivel.GetStrategyResponse> responseObserver) {
    // This takes a SetRequest like setSync but is typed to answer a GetStrategyResponse.
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getSetSyncSymbolMethod(), responseObserver);
  }

  static void getSyncSet(BacktesterGrpc.AsyncService self, Talvivel.Request request,
      StreamObserver<Talvivel.GetSyncSetResponse> responseObserver) {
    // An override that also calls this body would end the call with UNIMPLEMENTED, after which its
    // own onNext or onCompleted is not allowed.
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getGetSyncSetMethod(), responseObserver);
  }

  static void getSyncFanCount(BacktesterGrpc.AsyncService self, Talvivel.Request request,
      StreamObserver<Talvivel.GetSyncFanCountResponse> responseObserver) {
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getGetSyncFanCountMethod(), responseObserver);
  }

  static void getSyncFans(BacktesterGrpc.AsyncService self, Talvivel.ListRequest request,
      StreamObserver<Talvivel.GetSyncFansResponse> responseObserver) {
    // Takes a ListRequest, as getStrategyEvents does.
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getGetSyncFansMethod(), responseObserver);
  }

  static void getPosition(BacktesterGrpc.AsyncService self, Talvivel.Request request,
      StreamObserver<Talvivel.GetPositionResponse> responseObserver) {
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getGetPositionMethod(), responseObserver);
  }

  static void getSymbolRobots(BacktesterGrpc.AsyncService self, Talvivel.Request request,
      StreamObserver<Talvivel.GetSymbolRobotsResponse> responseObserver) {
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getGetSymbolRobotsMethod(), responseObserver);
  }

  static void getStarGridInfo(BacktesterGrpc.AsyncService self, Talvivel.Request request,
      StreamObserver<Talvivel.GetStarGridInfoResponse> responseObserver) {
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getGetStarGridInfoMethod(), responseObserver);
  }

  static void getUserRunningSymbol(BacktesterGrpc.AsyncService self, Talvivel.Request request,
      StreamObserver<Talvivel.GetUserRunningSymbolResponse> responseObserver) {
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getGetUserRunningSymbolMethod(), responseObserver);
  }

  static void getExchangeBalance(BacktesterGrpc.AsyncService self, Talvivel.GetExchangeBalanceRequest request,
      StreamObserver<Talvivel.ExchangeBalanceResponse> responseObserver) {
    // Unlike most of the reads here, this one has its own request type, GetExchangeBalanceRequest.
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getGetExchangeBalanceMethod(), responseObserver);
  }

  static void getIndicatorsTemplatesSet(BacktesterGrpc.AsyncService self, Talvivel.GetIndicatorsTemplatesSetRequest request,
      StreamObserver<Talvivel.GetIndicatorsTemplatesSetResponse> responseObserver) {
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getGetIndicatorsTemplatesSetMethod(), responseObserver);
  }

  static void getBackTestResult(BacktesterGrpc.AsyncService self, Talvivel.Request request,
      StreamObserver<Talvivel.BackTestResultResponse> responseObserver) {
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getGetBackTestResultMethod(), responseObserver);
  }

  /**
   * The request type is the message named ExchangeAccountDataResult, as declared.
   */
  static void getExchangeAccountData(BacktesterGrpc.AsyncService self, Talvivel.ExchangeAccountDataResult request,
      StreamObserver<Talvivel.ExchangeAccountDataResponse> responseObserver) {
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getGetExchangeAccountDataMethod(), responseObserver);
  }

  static void getRqIdcTempWrap(BacktesterGrpc.AsyncService self, Talvivel.GetRqIdcTempWrapReq request,
      StreamObserver<Talvivel.RqIdcTempWrapListResp> responseObserver) {
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getGetRqIdcTempWrapMethod(), responseObserver);
  }

  static void addOrUpdateRqIdcTempWrap(BacktesterGrpc.AsyncService self, Talvivel.RqIdcTempWrap request,
      StreamObserver<Talvivel.BaseIdResp> responseObserver) {
    // This answers BaseIdResp, and delRqIdcTempWrap takes BaseIdReq.
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getAddOrUpdateRqIdcTempWrapMethod(), responseObserver);
  }

  static void delRqIdcTempWrap(BacktesterGrpc.AsyncService self, Talvivel.BaseIdReq request,
      StreamObserver<Talvivel.Response> responseObserver) {
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getDelRqIdcTempWrapMethod(), responseObserver);
  }

  static void updateRqIdcTempWrapRelease(BacktesterGrpc.AsyncService self, Talvivel.UpdateRqIdcTempWrapReleaseReq request,
      StreamObserver<Talvivel.Response> responseObserver) {
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getUpdateRqIdcTempWrapReleaseMethod(), responseObserver);
  }

  static void getRqIdcTempWrapSnapshot(BacktesterGrpc.AsyncService self, Talvivel.GetRqIdcTempWrapSnapshotReq request,
      StreamObserver<Talvivel.RqIdcTempWrap> responseObserver) {
    // This answers an RqIdcTempWrap, the same message addOrUpdateRqIdcTempWrap takes as its
    // request.
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getGetRqIdcTempWrapSnapshotMethod(), responseObserver);
  }

  static void migrateStrategyData(BacktesterGrpc.AsyncService self, Talvivel.StrategyDataMigrate request,
      StreamObserver<Talvivel.Response> responseObserver) {
    // migrateStrategyData and getMigrateStrategyDataLimit both take StrategyDataMigrate, so they
    // differ only in method name and response type.
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getMigrateStrategyDataMethod(), responseObserver);
  }

  static void getMigrateStrategyDataLimit(BacktesterGrpc.AsyncService self, Talvivel.StrategyDataMigrate request,
      StreamObserver<Talvivel.StrategyDataMigrateLimitResp> responseObserver) {
    // The limit query fails just like the migration itself, so a client cannot learn the limit
    // before migrating.
    ServerCalls.asyncUnimplementedUnaryCall(BacktesterGrpc.getGetMigrateStrategyDataLimitMethod(), responseObserver);
  }
}
