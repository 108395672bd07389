/*
 * Holds fixed names for startup tasks and loggers, plus two mutable static flags shared across the
 * process.
 */
package app.auth;

/**
 * 任务名与日志名常量，以及两个静态标志位。
 */
public class TaskNames {

    public static final String authEnableTaskName = "CheckAuthEnableShanYanTask";
    // 权限检测
    public static final String permissionTaskName = "CheckPermissionShanYanTask";
    public static final String logInfoTaskName = "LogInfoShanYanTask";
    public static final String prefetchDnsTaskName = "PreFetchDnsShanYanTask";
    // 异常捕获
    public static final String exceptionTaskName = "ExceptionShanYanTask";
    public static final String processLoggerName = "ProcessShanYanLogger";
    public static final String networkLoggerName = "NetworkShanYanLogger";
    // 生命周期监听
    public static final String lifecycleTaskName = "ActivityLifecycleShanYanTask";

    // 标志位
    public static boolean authEnabledFlag;
    /**
     * Neither flag has an initializer, so both start false until some class sets them.
     */
    public static boolean networkFlag;
}
