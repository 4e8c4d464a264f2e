package com.calreren.yoga.internal.enums;

/**
 * How serious a layout log message is.
 */
public enum YGLogLevel {
    YGLogLevelError,
    YGLogLevelWarn,
    YGLogLevelInfo,
    YGLogLevelDebug,
    YGLogLevelVerbose,
    YGLogLevelFatal
}
