@echo off
rem Opens a command window in the project folder %2 with the cf folder %1 first on the PATH.
set "PATH=%~1;%PATH%"
start "cf" /D "%~2" cmd
