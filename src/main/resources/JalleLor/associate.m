function pi = associate(PopObj,W)
%ASSOCIATE  The reference vector of each solution.
%   pi = associate(PopObj,W) is N-by-1: pi(i) is the row of W whose line
%   through the origin is nearest (perpendicular distance) to
%   PopObj(i,:)-z, with z = min(PopObj,[],1); ties go to the first.
%   Char inputs, as from the command line, are read as matrices first.
    if ischar(PopObj)
        PopObj = str2num(PopObj);
    end
    if ischar(W)
        W = str2num(W);
    end
    N = size(PopObj,1);
    P = PopObj - repmat(min(PopObj,[],1),N,1);
    % squared distance: |p|^2 less the squared projection of p on w
    D = repmat(sum(P.^2,2),1,size(W,1)) - (P*W').^2 ./ repmat(sum(W.^2,2)',N,1);
    [~,pi] = min(D,[],2);
end
