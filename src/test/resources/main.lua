-- The game's side of the bridge for the launch and the tests: each sdkBack* function that
-- GameRhActivity calls prints its name, code and message.
function sdkBackInit(code, message) print("sdkBackInit " .. code .. " " .. message) end
function sdkBackLogin(code, message) print("sdkBackLogin " .. code .. " " .. message) end
function sdkBackLogout(code, message) print("sdkBackLogout " .. code .. " " .. message) end
function sdkBackSwitch(code, message) print("sdkBackSwitch " .. code .. " " .. message) end
function sdkBackPay(code, message) print("sdkBackPay " .. code .. " " .. message) end
function sdkBackExit(code, message) print("sdkBackExit " .. code .. " " .. message) end
function sdkBackRealName(code, message) print("sdkBackRealName " .. code .. " " .. message) end
